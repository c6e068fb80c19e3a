/*
 * Shows one wallpaper chosen in the grid, named by the "value" extra, as a preview as wide as the
 * screen with its file name and pixel size, and offers three actions on it. Each button decodes
 * the picture again, shows a modal progress dialog, then does the slow part on a new thread:
 * setting the wallpaper, writing a temporary JPEG and opening a share chooser, or saving a JPEG
 * copy to external storage. Each worker reports to a Handler made on the UI thread, 0 for success
 * and 1 for failure, and that handler closes the progress dialog and shows the outcome. Going back
 * empties the temporary folder that the share action fills.
 */
package com.melnoria.droid3wallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Show_Image extends Activity {
	
   /**
    * Shared by all three buttons: each click stores its new dialog here, and the handlers read the
    * field when their message arrives, so they close the dialog that is open at that moment.
    */
   protected ProgressDialog myProgressDialog;
	
   @Override
   protected void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
        setContentView(R.layout.de);
        
        // Lauch Activity
        setTitleFromActivityLabel(R.id.title_text, "Droid 3 Wallpaper");
        
        // Receive Data 
        Bundle receiveBundle = this.getIntent().getExtras();
        // getExtras() is null when the activity is started with no extras, so this screen needs
        // the Bundle that Wall_Activity attaches; the value is a drawable entry name such as
        // "bionic".
        final String receiveValue  = receiveBundle.getString("value");
        
        // Khai Bao
        ImageView imageView = (ImageView) findViewById(R.id.imagepartde);
        TextView text_info  = (TextView)findViewById(R.id.text_info);
        TextView text_name  = (TextView)findViewById(R.id.text_name);
        TextView text_pixel = (TextView)findViewById(R.id.text_pixel);
        Button b01          = (Button)findViewById(R.id.b01);
        Button b02          = (Button)findViewById(R.id.b02);
        Button b03          = (Button)findViewById(R.id.b03);
        
        // Xu ly hien thi
        final int drawableId = getResources().getIdentifier( receiveValue, "drawable" , "com.melnoria.droid3wallpaper");
        // The buttons decode the picture unscaled, at its own size; decodeResource closes the stream.
        final BitmapFactory.Options fullSize = new BitmapFactory.Options();
        fullSize.inScaled = false;
        
        // Show screen and resize 
        DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
        int previewWidth = dm.widthPixels;
        // Leaves a 30-pixel margin: on a 480-pixel-wide screen the preview is 450 wide and,
        // through resizeBitmap, 430 high.
        previewWidth = previewWidth - 30;
        
        // Resize and show image 
        Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), drawableId);
        // resizeBitmap hands back bitmap1 itself when the width already matches, so both names may
        // refer to one bitmap; the size text below reads bitmap1, decoded with default options,
        // which may scale it for the screen density.
        Bitmap bitmap2 = Wall_Activity.resizeBitmap(bitmap1,previewWidth);
        int height = bitmap1.getHeight();
        int width = bitmap1.getWidth();
        // The height comes first: a picture 960 high and 640 wide reads as 960x640.
        String  str_pixel = "  +Resolution Image: " + height + "x" + width + " pixel";
        
        // The .jpg suffix matches the names the share and save buttons give their files.
        String  str_name = "  +File Name: " + receiveValue + ".jpg";
        String  str_info = "Information:";
        imageView.setImageBitmap(bitmap2);
        
   		text_name.setText(str_name);
   		text_pixel.setText(str_pixel);
 		text_info.setText(str_info);
 		
 		//////-----Banner Ads------//////
        //adMob
      	AdView adview = (AdView)this.findViewById(R.id.ad) ;
      	adview.loadAd(new AdRequest());
	       //////-----End Banner Ads------//////

 		//////-----Button1------//////
 		b01.setOnClickListener(new View.OnClickListener() {
	      public void onClick(View v) {
	    	  
	          // Decoded on the UI thread before the progress dialog appears; the worker only reads
	          // this final bitmap.
	          final Bitmap bitmap_sw = BitmapFactory.decodeResource(getResources(), drawableId, fullSize);
	         // To do something when the button is clicked (ONCLICK EVENT)
	      	myProgressDialog = ProgressDialog.show(Show_Image.this,"Please, waiting...", "Setting this wallpaper ...", true); 
	  		// Created on the UI thread, so handleMessage runs there and may touch the dialogs; the
	  		// worker thread only posts to it.
	  		final Handler handler = new Handler() {
	          @Override public void handleMessage(Message msg) {         
	              myProgressDialog.dismiss();          
	              // Say Thank You
	              AlertDialog.Builder buider = new AlertDialog.Builder(Show_Image.this);
	              buider.setTitle("Infomation:");
	          	  buider.setMessage(msg.what == 0 ? "Set this wallpaper successful!" : "Set this wallpaper failed!");          	
	              // The Return button only closes the dialog.
	              buider.setPositiveButton("Return", new DialogInterface.OnClickListener() {                   
	            	 			public void onClick(DialogInterface dialog, int which) {               
	    	                }            
	            		});     
	              buider.show();    
	          }     
	  		  };
	  		 Thread worker = new Thread() {     
	           public void run() {        
	                  // Set WallPaper
	                  int what = 0;
	                  try {
	                 	    // Runs on the worker so that writing the wallpaper does not hold up
	                 	    // the screen; an IOException sets the failure code 1.
	                 	    getApplicationContext().setWallpaper(bitmap_sw);
	                	} catch (IOException e) {
	                 	    e.printStackTrace();
	                 	    what = 1;
	                	}  	
	            // Sent whether or not setWallpaper threw, so the progress dialog is always
	            // dismissed; 1 tells the handler that it failed.
	            handler.sendEmptyMessage(what);     
	           }   
	  		 };    
	  		// The click returns at once; the handler's message ends the flow.
	  		worker.start();
	         }
	});
 	 //////-----End Button1------//////
 		
 		 //////-----Button2------//////
 		b02.setOnClickListener(new View.OnClickListener() {
	      public void onClick(View v) {
	    	  
	    	  final Bitmap bitmap_sw = BitmapFactory.decodeResource(getResources(), drawableId, fullSize);
	          // To do something when the button is clicked (ONCLICK EVENT)
	      	myProgressDialog = ProgressDialog.show(Show_Image.this,"Please, waiting...", "In processing  ...", true); 

			// Dismisses the progress dialog; the share chooser is the visible result, so no
			// confirmation follows, only a note when the file could not be written.
			final Handler handler = new Handler() {
	          @Override public void handleMessage(Message msg) {         
	              myProgressDialog.dismiss();     
	              // 0 means the chooser has already been requested and is the visible result.
	              if (msg.what != 0)
	                  new AlertDialog.Builder(Show_Image.this).setTitle("Infomation:").setMessage("Send this wallpaper failed!").setPositiveButton("Return", null).show();
	          }     
	  		  };
	  		 Thread worker = new Thread() {     
	           public void run() {      	
	              //---Create a folder if not exists
	              File wallpaperDirectory = new File(Environment.getExternalStorageDirectory(), "WallMaker/Temp");
	              // mkdirs also creates missing parents and returns false when the folder already
	              // exists; its result is not checked, and an unusable folder shows up as the
	              // FileNotFoundException, an IOException, thrown by FileOutputStream below.
	              wallpaperDirectory.mkdirs();
	              int what = 0;
  			  try {	  
  		      			String path = Environment.getExternalStorageDirectory().toString();    
  		      			OutputStream fOut = null;
  		      			// The name depends only on the picture, so sharing the same picture again
  		      			// overwrites its earlier temporary file; onBackPressed deletes these
  		      			// files.
  		      			File file1 = new File(path, "/WallMaker/Temp/" + receiveValue + ".jpg");
  		      			fOut = new FileOutputStream(file1);
  		      			try {
  		      			// Quality 100 is the highest JPEG setting, with the least compression.
  		      			bitmap_sw.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
  		      			fOut.flush();
  		      			} finally {
  		      			// Closing in finally releases the file even when compress or flush throws;
  		      			// that IOException still reaches the catch below, which sets what to 1.
  		      			fOut.close();
  		      			}
  		      			// The chooser receives a file: Uri that points at the JPEG just written.
  		      			Uri uri = Uri.fromFile(file1);

	                 //---sending email---
	                 Intent i = new Intent(Intent.ACTION_SEND);
	                 i.setType("image/jpeg");
	                 i.putExtra(Intent.EXTRA_STREAM, uri);
	                 // Called from the worker thread; the chooser lists apps that accept an
	                 // image/jpeg share and is titled "Email:".
	                 startActivity(Intent.createChooser(i, "Email:"));
	                 } catch (IOException e) {
	                	    e.printStackTrace();
	                	    what = 1;
	                	}  	

	            // Sent on both paths so the progress dialog is always closed; on success it
	            // follows the chooser request.
	            handler.sendEmptyMessage(what);     
	           }   
	  		 };    
	  		worker.start();
	      }
	});
 	 //////-----End Button2------//////
 		 
 		 //////-----Button3------//////
 		b03.setOnClickListener(new View.OnClickListener() {
	      public void onClick(View v) {
	    	  
	          // The same unscaled decode as the other two buttons.
	          final Bitmap bitmap_sw = BitmapFactory.decodeResource(getResources(), drawableId, fullSize);
	         // To do something when the button is clicked (ONCLICK EVENT)
	      	myProgressDialog = ProgressDialog.show(Show_Image.this,"Please, waiting...", "Copying images to sdcard ...", true); 
	  		final Handler handler = new Handler() {
	          @Override public void handleMessage(Message msg) {         
	              myProgressDialog.dismiss();          
	              // Say Thank You
	              AlertDialog.Builder buider = new AlertDialog.Builder(Show_Image.this);
	              buider.setTitle("Infomation:");
	          	  buider.setMessage(msg.what == 0 ? "Copy this wallpaper to SDCard successful! Save to SDCard/WallMaker/Wappaper/Droid3." : "Copy this wallpaper to SDCard failed!");          	
	              buider.setPositiveButton("Return", new DialogInterface.OnClickListener() {                   
	            	 			public void onClick(DialogInterface dialog, int which) {               
	    	                }            
	            		});     
	              buider.show();    
	          }     
	  		  };
	  		 Thread worker = new Thread() {     
	           public void run() {        
	              //---Create a folder if not exists
	              File wallpaperDirectory = new File(Environment.getExternalStorageDirectory(), "WallMaker/Wallpaper/Droid3");
	              // Creates WallMaker/Wallpaper/Droid3 along with any missing parent; a folder
	              // that already exists is left as it is.
	              wallpaperDirectory.mkdirs();
	              int what = 0;
	        	  
  			  try {	  
 		      			String path = Environment.getExternalStorageDirectory().toString();    
 		      			OutputStream fOut = null;
 		      			// The name comes only from the resource name, so saving the same picture
 		      			// twice overwrites the first copy.
 		      			File file1 = new File(path, "/WallMaker/Wallpaper/Droid3/" + receiveValue + ".jpg");
 		      			fOut = new FileOutputStream(file1);
 		      			try {
 		      			// compress returns false when the card takes no more, e.g. when it is full.
 		      			if (!bitmap_sw.compress(Bitmap.CompressFormat.JPEG, 100, fOut))
 		      			    throw new IOException("JPEG not written: " + file1);
 		      			fOut.flush();
 		      			} finally {
 		      			// Runs on the failure path too, before the catch records code 1.
 		      			fOut.close();
 		      			}
  		                   	} catch (IOException e) {
 	                	    e.printStackTrace();
 	                	    what = 1;
 	                	}  	                  
	            // Posted whether or not the write threw, so the dialog is always closed; 1 tells
	            // the handler to report the failure.
	            handler.sendEmptyMessage(what);     
	           }   
	  		 };    
	  		worker.start();
	         }
	});
 	 //////-----End Button3------//////
    } 
    
    /**
     * Sets the text when the layout has a view with that id; a missing view is skipped, not
     * treated as an error.
     */
    public void setTitleFromActivityLabel (int textViewId, String name)   
    {
        TextView tv = (TextView) findViewById (textViewId);
        if (tv != null)
            tv.setText(name);
    }
    
    /**
     * Takes a View, the signature a layout onClick attribute calls; finishing returns to the
     * activity that started this one, the grid.
     */
    public void onClickHome(View v) {
    		finish();
    }
    
    /**
     * Removes the temporary JPEGs the share button writes before closing; the folder itself is
     * kept.
     */
    public void onBackPressed(){
        // Xoa cac file tam 
        File checkFile = new File(Environment.getExternalStorageDirectory(), "WallMaker/Temp");
        if(checkFile.exists()) {
            
            // Get the list of files in the directory
            File files[] = checkFile.listFiles();
            // Only the folder's direct entries are deleted, and each delete result is ignored.
            for(int i=0;i < files.length;i++){
            	File afile = files[i];	        	            	
            	// Delete the file
	            afile.delete();
            }
        }
        // Finish
    	finish();

    }
}
