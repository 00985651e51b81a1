package com.nd.commplatform.protocol;

import android.content.Context;

import com.nd.commplatform.DeviceInfo;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.constants.ServiceConstants;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.DeflaterOutputStream;

/**
 * Builds the bytes of one platform request (POST body). Big-endian; str = u16 length + UTF-8
 * (DataOutputStream.writeUTF). The platform stand-in server (stubs/server, PlatformHandlers)
 * reads the same layout:
 * <pre>
 * 0   2  magic 'N' 'D'
 * 2   1  version (ServiceConstants.VERSION_ONE)
 * 3   1  flags as given: bit0 0x01 = body zlib-deflated; bit1 0x02 = secure: the server answers
 *        1002 with its PubKey unless keyId names its current key
 * 4   2  act
 * 6   4  appId (PlatformConfig.retryCount)
 * 10  str sessionId (PlatformConfig.sessionId, "" when none)
 * ..  str keyId: first 8 lowercase hex chars of MD5 of DeviceInfo.getPublicKey(ctx)
 * ..  4  body length N, then N bytes body: a UTF-8 JSON object built from the map (null values
 *        left out; no map = {}), or the raw bytes given
 * </pre>
 */
public class RequestPacket {

	private final byte flags;
	private final short act;
	private final Context context;

	public RequestPacket(byte flags, short act, Context context) {
		this.flags = flags;
		this.act = act;
		this.context = context;
	}

	public byte[] encode(HashMap params) {
		JSONObject json = new JSONObject();
		try {
			for (Object o : params.entrySet()) {
				Map.Entry entry = (Map.Entry) o;
				if (entry.getValue() != null) {
					json.put(String.valueOf(entry.getKey()), JSONObject.wrap(entry.getValue()));
				}
			}
			return encode(json.toString().getBytes(ServiceConstants.ENCODING));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public byte[] encode(byte[] body) {
		try {
			if ((flags & 0x01) != 0) {
				ByteArrayOutputStream deflated = new ByteArrayOutputStream();
				DeflaterOutputStream zip = new DeflaterOutputStream(deflated);
				zip.write(body);
				zip.close();
				body = deflated.toByteArray();
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeByte('N');
			out.writeByte('D');
			out.writeByte(ServiceConstants.VERSION_ONE);
			out.writeByte(flags);
			out.writeShort(act);
			out.writeInt(PlatformConfig.retryCount);
			out.writeUTF(PlatformConfig.sessionId == null ? "" : PlatformConfig.sessionId);
			out.writeUTF(keyId(DeviceInfo.getPublicKey(context)));
			out.writeInt(body.length);
			out.write(body);
			out.flush();
			return bytes.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** The id under which a key is named in requests: first 8 hex chars of its MD5. */
	public static String keyId(String key) {
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes(ServiceConstants.ENCODING));
			return String.format("%032x", new BigInteger(1, md5)).substring(0, 8);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public byte[] build(HashMap params) {
		return encode(params);
	}

	public byte[] toBytes(HashMap params) {
		return encode(params);
	}

	public byte[] pack(HashMap params) {
		return encode(params);
	}

	public byte[] packParams(HashMap params) {
		return encode(params);
	}

	public byte[] build() {
		return encode(new HashMap());
	}

	public byte[] pack() {
		return encode(new HashMap());
	}

	public byte[] toBytes() {
		return encode(new HashMap());
	}

	public byte[] encodeWithoutParams() {
		return encode(new HashMap());
	}

	public byte[] build(byte[] body) {
		return encode(body);
	}

	public byte[] pack(byte[] body) {
		return encode(body);
	}

	public byte[] packBytes(byte[] body) {
		return encode(body);
	}
}
