/*
 * Pages through picked album files as full-screen zoomable images in a ViewPager. Each page is
 * built on demand with a PhotoViewAttacher for touch gestures, and Glide loads the file's path
 * into it. The image view itself is the page key that isViewFromObject checks by identity.
 * setFiles swaps the list without notifying, and because getItemPosition returns POSITION_NONE,
 * every existing page is rebuilt once notifyDataSetChanged is called.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.widget.photoview.AttacherImageView;
import com.yanzhenjie.album.widget.photoview.PhotoViewAttacher;

import java.util.List;

public class ImagePreviewAdapter extends PagerAdapter {
    private Context context;
    private List<AlbumFile> files;
    public ImagePreviewAdapter(Context context, List<AlbumFile> files) {
        this.context=context;
        this.files=files;
    }

    public void setFiles(List<AlbumFile> files) {
        this.files = files;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return files==null?0: files.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AttacherImageView imageView=new AttacherImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        PhotoViewAttacher attacher=new PhotoViewAttacher(imageView);
        imageView.setAttacher(attacher);
        // position must be within the current files list, because the page reads its file by
        // index.
        AlbumFile file=files.get(position);
        Glide.with(context).load(file.getPath()).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the pager discard and recreate every page on each data change, instead of keeping
        // pages for files that may have moved.
        return POSITION_NONE;
    }
}
