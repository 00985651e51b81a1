package stubserver;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.InflaterInputStream;

/**
 * One request packet of the platform SDK as com.nd.commplatform.protocol.RequestPacket writes it,
 * and the reply layout ResponseParser reads (see the comment at the top of PlatformHandlers).
 */
final class PlatformPacket {

	int flags;
	int act;
	int appId;
	String sessionId;
	String keyId;
	/** The address the request came from: the device, for the accounts that logged in from it. */
	String device;
	/** The body as sent (after inflating), and as a JSON object when it is one ({} otherwise). */
	byte[] raw;
	JSONObject body;

	/** Decodes a request, or returns null when the bytes are not one. */
	static PlatformPacket read(byte[] data) {
		try {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
			if (in.readByte() != 'N' || in.readByte() != 'D' || in.readByte() != 1) return null;
			PlatformPacket p = new PlatformPacket();
			p.flags = in.readByte();
			p.act = in.readShort();
			p.appId = in.readInt();
			p.sessionId = in.readUTF();
			p.keyId = in.readUTF();
			byte[] body = new byte[in.readInt()];
			in.readFully(body);
			if ((p.flags & 0x01) != 0) body = readAll(new InflaterInputStream(new ByteArrayInputStream(body)));
			p.raw = body;
			String text = new String(body, StandardCharsets.UTF_8).trim();
			p.body = text.startsWith("{") ? new JSONObject(text) : new JSONObject();
			return p;
		} catch (Exception e) {
			return null;
		}
	}

	static byte[] reply(int act, int code, String sessionId, JSONObject body) throws IOException {
		byte[] text = body.toString().getBytes(StandardCharsets.UTF_8);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte('N');
		out.writeByte('D');
		out.writeByte(1);
		out.writeByte(0);
		out.writeShort(act);
		out.writeInt(code);
		out.writeUTF(sessionId == null ? "" : sessionId);
		out.writeInt(text.length);
		out.write(text);
		return bytes.toByteArray();
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
		return out.toByteArray();
	}
}
