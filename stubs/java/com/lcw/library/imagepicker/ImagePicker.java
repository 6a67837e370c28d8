// Stand-in for ImagePicker (com.lcw.library.imagepicker.ImagePicker): picks image/video files from a folder in a dialog.
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lcw.library.imagepicker.utils.ImageLoader;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * There is no gallery or camera here. The choices are the image and/or video files (by file
 * extension) in the folder named by the system property "imagepicker.dir", else in the app's files
 * dir, newest first; showCamera adds nothing. The picker is a dialog, not an activity: OK hands
 * the checked paths (at most maxCount) to the activity's onActivityResult(requestCode, RESULT_OK,
 * data) with an ArrayList<String> extra "selectItems"; cancel gives RESULT_CANCELED and no data.
 * Paths given by setImagePaths start checked; they apply to the next start only.
 */
public class ImagePicker {
    public static final String EXTRA_SELECT_ITEMS = "selectItems";
    private static final Set<String> IMAGE_TYPES = new HashSet<>(Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp"));
    private static final Set<String> VIDEO_TYPES = new HashSet<>(Arrays.asList("mp4", "3gp", "mkv", "mov", "webm", "avi"));

    private static ImagePicker instance;

    private String title;
    private boolean showCamera;
    private boolean showImage = true;
    private boolean showVideo = true;
    private int maxCount = 1;
    private ArrayList<String> imagePaths;
    private ImageLoader imageLoader;

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePicker setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public void start(final Activity activity, final int requestCode) {
        String dirName = System.getProperty("imagepicker.dir");
        File dir = dirName != null ? new File(dirName) : activity.getFilesDir();
        final List<File> files = listFiles(dir);
        Set<String> checked = imagePaths != null ? new HashSet<>(imagePaths) : Collections.<String>emptySet();
        imagePaths = null;
        final int max = maxCount;
        final ImageLoader loader = imageLoader;
        final float density = activity.getResources().getDisplayMetrics().density;

        final ListView list = new ListView(activity);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return files.size();
            }

            @Override
            public Object getItem(int position) {
                return files.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = new LinearLayout(parent.getContext());
                int pad = (int) (8 * density);
                row.setPadding(pad, pad, pad, pad);
                ImageView thumb = new ImageView(parent.getContext());
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(thumb, new LinearLayout.LayoutParams((int) (56 * density), (int) (56 * density)));
                CheckBox box = new CheckBox(parent.getContext());
                box.setClickable(false);
                box.setFocusable(false);
                box.setText(files.get(position).getName());
                box.setChecked(list.isItemChecked(position));
                row.addView(box);
                if (loader != null) {
                    loader.loadImage(thumb, files.get(position).getPath());
                }
                return row;
            }
        };
        list.setAdapter(adapter);
        for (int i = 0; i < files.size(); i++) {
            if (checked.contains(files.get(i).getPath())) {
                list.setItemChecked(i, true);
            }
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (list.isItemChecked(position) && list.getCheckedItemCount() > max) {
                    list.setItemChecked(position, false);
                }
                adapter.notifyDataSetChanged();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(list)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ArrayList<String> paths = new ArrayList<>();
                        for (int i = 0; i < files.size(); i++) {
                            if (list.isItemChecked(i)) {
                                paths.add(files.get(i).getPath());
                            }
                        }
                        Intent data = new Intent();
                        data.putStringArrayListExtra(EXTRA_SELECT_ITEMS, paths);
                        deliver(activity, requestCode, Activity.RESULT_OK, data);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deliver(activity, requestCode, Activity.RESULT_CANCELED, null);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        deliver(activity, requestCode, Activity.RESULT_CANCELED, null);
                    }
                });
        if (files.isEmpty()) {
            builder.setMessage(dir.getPath());
        }
        builder.show();
    }

    private List<File> listFiles(File dir) {
        List<File> result = new ArrayList<>();
        File[] all = dir.listFiles();
        if (all != null) {
            for (File f : all) {
                String name = f.getName();
                String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
                if (f.isFile() && ((showImage && IMAGE_TYPES.contains(ext)) || (showVideo && VIDEO_TYPES.contains(ext)))) {
                    result.add(f);
                }
            }
        }
        Collections.sort(result, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return result;
    }

    // The result goes where the system would put a picker activity's result.
    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            // The real picker opens its own activity for a result, so the system delivers
            // onActivityResult after that activity has finished. Here the call is made straight
            // from the dialog's OK, cancel-button or cancel handler, while that handler is still
            // running. Any exception thrown inside onActivityResult therefore comes out of this
            // method: an unchecked one is rethrown as it is, and a checked one is wrapped in
            // IllegalStateException.
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
