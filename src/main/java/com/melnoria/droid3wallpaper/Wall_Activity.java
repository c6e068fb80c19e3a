/*
 * Shows a grid of built-in wallpaper pictures and opens Show_Image for the one tapped. The adapter
 * serves the positions of mThumbIds, decoding each picture and scaling it to about half the screen
 * width whenever a cell is drawn. A tap turns that position's resource id into its entry name and
 * passes it as the "value" extra, which Show_Image turns back into an id. resizeBitmap serves both
 * the thumbnails here and the preview in Show_Image, and the screen also loads a banner ad, opens
 * a web page from home and shows an About dialog.
 */
package com.melnoria.droid3wallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Wall_Activity extends Activity {
	
	 /**
	  * The array order is the grid order; the adapter and the click listener both index it by
	  * position, which keeps a cell and its tap in step. Each entry must be a drawable of this
	  * package, since Show_Image looks its name up there.
	  */
	 private Integer[] mThumbIds = {
			R.drawable.bionic, R.drawable.candle, R.drawable.deye, R.drawable.droid, R.drawable.escape,R.drawable.extreme,
			R.drawable.metal,R.drawable.red,R.drawable.sound,R.drawable.stripes,R.drawable.strucco,R.drawable.droidx
   };
	
	 @Override
	    protected void onCreate(Bundle savedInstanceState) { 
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.main);
	        
	        setTitleFromActivityLabel(R.id.title_text, "Droid 3 Wallpaper");
	        
	      	//adMob
	      	AdView adview = (AdView)this.findViewById(R.id.ad);
	      	adview.loadAd(new AdRequest());
	
	        GridView gridview = (GridView) findViewById(R.id.gridview);
	        gridview.setAdapter(new MyAdapter(this));
	        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	            public void onItemClick(AdapterView<?> parent, View v,
	                    int position, long id) {
	            	
	            	// Resource name of the selected image
                    String entryName = getResources().getResourceEntryName(mThumbIds[position]);
				    Bundle sendBundle = new Bundle();
				    sendBundle.putString("value" ,entryName);
				    
	    			// Send data to action activity
	    			Intent i = new Intent(Wall_Activity.this, Show_Image.class);
					i.putExtras(sendBundle);
					startActivity(i);              
	            }
	        });
	    }
	 
	 /**
	  * An inner class, so it can read mThumbIds and use the activity's getLayoutInflater,
	  * getWindowManager and getResources; mContext is stored, but those calls go through the
	  * enclosing activity.
	  */
	 public class MyAdapter extends BaseAdapter {
	        private Context mContext;

	        public MyAdapter(Context c) {
	            mContext = c;
	        }
	        
	        public int getCount() {
	            return mThumbIds.length; 
	        }

	        public Object getItem(int position) {
	            return mThumbIds[position];
	        }

	        /**
	         * The position serves as the item id.
	         */
	        public long getItemId(int position) {
	            return position;
	        }

	        public View getView(final int position, View convertView, ViewGroup parent) {
	          View grid;
	            
	          // Reuses a recycled cell when the grid offers one and inflates mygrid only
	          // otherwise; either way the image is set again below.
	          if(convertView == null){    
	              grid = getLayoutInflater().inflate(R.layout.mygrid, parent, false);            
	          }
	          else {
	              grid = convertView;
	          }
	           
	            DisplayMetrics dm = new DisplayMetrics();
	    		getWindowManager().getDefaultDisplay().getMetrics(dm);
	            int thumbWidth = dm.widthPixels;
	            // Half the screen less 20: on a 480-wide screen 480/2-20 = 220 wide, which
	            // resizeBitmap makes 200 high.
	            thumbWidth = thumbWidth/2 - 20;
	            
	            // The picture is decoded and scaled on every call, recycled cells included.
	            Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), mThumbIds[position]);
         	 	Bitmap bitmap2 = Wall_Activity.resizeBitmap(bitmap1,thumbWidth);
         	 	ImageView imageView = (ImageView) grid.findViewById(R.id.imagepart);
         	 	imageView.setImageBitmap(bitmap2);
	         
	            return grid;
	        }

	    }
  
	 /**
	  * Scales to newWidth by newWidth-20 whatever the source proportions, so 450 gives 450x430. A
	  * null bitmap, a width of zero or less, or a bitmap already newWidth wide comes back
	  * unchanged, so the caller may get its own object back.
	  */
	 public static Bitmap resizeBitmap(Bitmap draw, int newWidth)
	   {
	       if(draw != null && newWidth > 0 && draw.getWidth() != newWidth)
	       {
	           int newHeight = newWidth-20;
	           return Bitmap.createScaledBitmap(draw, newWidth, newHeight, true);
	       }
	       else
	       {
	           return draw;
	       }
	   }
	 
	 public void setTitleFromActivityLabel (int textViewId, String name)   
	    {
	        TextView tv = (TextView) findViewById (textViewId);
	        if (tv != null)
	            tv.setText(name);
	    }
	 
	 /**
	  * Upper-cases only the first character: "metal" gives "Metal", and null or an empty string
	  * comes back as given.
	  */
	 public static final String asUpperCaseFirstChar(final String target) {
		    if((target == null) || (target.length() == 0)) {
		      return target;
		    }
		    return new StringBuilder(target.length())
		      .append(Character.toUpperCase(target.charAt(0)))
		      .append((target.length() > 1) ? target.substring(1) : "")
		      .toString();
		  }
	 
	    /**
	     * Opens a fixed web address with an ACTION_VIEW intent; startActivity throws
	     * ActivityNotFoundException when no app can handle it.
	     */
	    public void onClickHome(View v) {
	    	String url = "http://www.appmaker.example";
	    	Uri uri = Uri.parse(url);
    	    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    	    startActivity(intent);
	    }
	    
	    /**
	     * Only finishes; this screen writes no temporary files to clear.
	     */
	    public void onBackPressed(){
	    	
	    	finish();

	    }
	    
	    public void onClickAbout(View v) {
	            	AlertDialog alertDialog = new AlertDialog.Builder(Wall_Activity.this).create();
	 
	                // Setting Dialog Title
	                alertDialog.setTitle("About Application");
	 
	                // Setting Dialog Message
	                alertDialog.setMessage("This is all wallpaper from cellphone Motorola Droid 3 !");
	                // Setting Return Button
	                alertDialog.setButton("Return Home", new DialogInterface.OnClickListener() {
	                                      // The button only closes the dialog.
	                                      public void onClick(DialogInterface dialog, int which) {
	                                                                                        }
	                                                  });
	                // Setting Icon to Dialog
	                alertDialog.setIcon(R.drawable.icon);
	 
	                // Showing Alert Message
	                alertDialog.show();
	    }
	    
}
