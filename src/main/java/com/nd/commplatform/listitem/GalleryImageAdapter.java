/*
 * Feeds a Gallery with fixed-size image cells built from the GalleryImage array given to setData.
 * Each cell first shows a default drawable chosen by the item's type. When the item has a
 * thumbnail address, the cell then starts a portrait or app-icon load through PlatformFacade, with
 * a GalleryIconCallback2 kept in the view's tag. That callback later shows the image and writes a
 * changed checksum back into the item, which is why the item's url field is passed to the load.
 */
package com.nd.commplatform.listitem;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.res.DrawableRes;
import com.nd.commplatform.PlatformMapBuilder;

final class GalleryImageAdapter extends BaseAdapter{
    private Context mContext;
	
	GalleryImage[] items;
	NullableAttachmentSource listener;
  
    public GalleryImageAdapter(Context context) {
        mContext = context;
    }
    
    public final void setData(GalleryImage[] items, NullableAttachmentSource listener){
    	this.items = items;
    	this.listener = listener;
    }
    
    public final int getCount() {
        // Until setData runs, items is null and the gallery shows no cells.
        return items == null ? 0 : items.length;
    }
	
    public final Object getItem(int position) {
        return position;
    }

    public final long getItemId(int position) {
        // Ids count down from Integer.MAX_VALUE: position 0 gives 2147483647 and position 3 gives
        // 2147483644.
        return Integer.MAX_VALUE - position;
    } 
    
    public final View getView(int position, View convertView,
                        ViewGroup parent) {
    	
    	Log.d("ImageAdapter", "getView Position:" + String.valueOf(position));

        if (convertView != null) {      
        	ImageView imageView = (ImageView)convertView;
        	// A recycled view may still hold the callback from its previous item's load; that
        	// callback is destroyed and the tag cleared before the view is bound again.
        	NdCallbackListener tag = (NdCallbackListener)imageView.getTag();
    		if (tag != null) {
    			tag.destroy();
    			imageView.setTag(null);
    		}
        }
        else {
            convertView = new ImageView(this.mContext);
            Gallery.LayoutParams layoutParams = new Gallery.LayoutParams(40,40);
            convertView.setLayoutParams(layoutParams);
            ((ImageView) convertView).setScaleType(ImageView.ScaleType.FIT_XY);    
          
        }
        ImageView imageView = (ImageView)convertView;
         
        GalleryImage item = items[position];
        // Type 0 shows the default portrait and type 1 the default app icon; any other type passes
        // resource 0, which clears the image.
        if (item.type == 0) {
        	imageView.setImageResource(DrawableRes.default_portrait);
        }
        else if ( 1 == item.type ) {
        	imageView.setImageResource(DrawableRes.default_app_icon);
        }
        else {
        	imageView.setImageResource(0);
        }

        
        if (item.thumbUrl != null) {
        	// 注意，初始化时可能url是空的
        	if (item.url == null)
        		item.url = "";
        	GalleryIconCallback2 iconCallback = new GalleryIconCallback2(this, imageView, position);
        	PlatformFacade pFacade = PlatformFacade.getInstance();
        	imageView.setTag(iconCallback);
        	// An item with any other type still leaves a callback in the tag but starts no load.
        	if (item.type == 0) {
        		pFacade.loadPortraitImage(item.thumbUrl, item.url,
        				PlatformMapBuilder.getCurrentUserId(mContext), mContext, iconCallback);		        		
        	} else if (1 == item.type) {
        		pFacade.loadAppImage(item.thumbUrl, item.url, 1, mContext, iconCallback);
        	}
        }
        
        return convertView;
    }

}
