/*
 * Shows one grid cell per name. Each cell inflates my_grid, loads a logo from the matching URL
 * with Picasso, and labels it from Glob.allappname1 at the same position. Loading and labelling
 * happen only when isOnline reports a network; otherwise the cell stays empty and a toast appears.
 */
package com.sydetec.hdvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class Grid_Adapter extends ArrayAdapter<String>{
	 private  Activity context;
	  private  String[] imgid;
	  private  String[] itemname;
	  Bitmap bitmap;
	  
	public Grid_Adapter(Activity context, String[] itemname, String[] imgid) {
		  super(context, R.layout.my_grid, itemname);
		  this.context=context;
		  this.imgid=imgid;
		  this.itemname=itemname;
		}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		
		 LayoutInflater inflater = context.getLayoutInflater();
		 // A fresh view is inflated on every call; convertView is never reused.
		 View rowview1=inflater.inflate(R.layout.my_grid, null, true);
	    final ImageView img=(ImageView) rowview1.findViewById(R.id.iv_grid);
	    TextView itemtext = (TextView) rowview1.findViewById(R.id.textview);
	    
	   if(isOnline() == true)
       {
	     try
	     {
		      Picasso.with(getContext()).
				 load(imgid[position]).
				  into(img, new Callback() {
				  
				    @Override
				    public void onSuccess() {
				    }
				    
				    @Override
				    public void onError() {
				    }
				});
		      // The label comes from Glob rather than itemname. An index past the end of imgid
		      // throws inside the try, which leaves the cell unlabelled.
		      itemtext.setText(Glob.allappname1[position]);
	     }catch (Exception e) {
				}
       }
       else
       {
    	   Toast.makeText(getContext(), "Please start internet connection", Toast.LENGTH_LONG).show();
       }
	    return rowview1;
	}
	
	public boolean isOnline() {
	    ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	    // A network that is still connecting counts as online; when there is no active network,
	    // this returns false.
	    return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}

}
