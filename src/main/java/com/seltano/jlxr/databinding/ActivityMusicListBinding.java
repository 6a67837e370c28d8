/*
 * Exposes each id-bearing view of the activity_music_list layout as a final field, so screen code
 * can reach the seek bar, lyric view, playback buttons and song list without calling findViewById.
 * Callers get an instance from one of the static inflate methods, which build the view tree from
 * R.layout.activity_music_list, or from bind, which wraps a tree already built from that layout.
 * The concrete class, ActivityMusicListBindingImpl, finds the views in the tree and passes them to
 * the protected constructor here, which stores each one once.
 */
package com.seltano.jlxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltano.jlxr.R;
import com.seltano.jlxr.view.lrcview.LrcView;

public abstract class ActivityMusicListBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final LinearLayout llMusicList;

  @NonNull
  public final LinearLayout llMusicListBtn;

  @NonNull
  public final LinearLayout llplay;

  /**
   * LrcView is this app's own view class, so the field's type and behaviour follow that class
   * rather than a platform widget.
   */
  @NonNull
  public final LrcView lrcView;

  @NonNull
  public final TextView musicArtistTv;

  @NonNull
  public final ImageView musicBgImgv;

  @NonNull
  public final TextView musicCurrentTv;

  @NonNull
  public final ImageView musicDiscImagv;

  @NonNull
  public final LinearLayout musicLinlayout;

  @NonNull
  public final ImageView musicNeedleImag;

  @NonNull
  public final ImageView musicNextImgv;

  @NonNull
  public final ImageView musicPauseImgv;

  @NonNull
  public final ImageView musicPlayBtnList;

  @NonNull
  public final ImageView musicPlayBtnLoopImg;

  @NonNull
  public final ImageView musicPrevImgv;

  @NonNull
  public final RelativeLayout musicRelativelayout;

  @NonNull
  public final SeekBar musicSeekbar;

  @NonNull
  public final TextView musicTitleTv;

  @NonNull
  public final TextView musicTotalTv;

  @NonNull
  public final RelativeLayout rlMusic;

  /**
   * The rl prefix does not fix the type: rlMusic is a RelativeLayout while rlMusicList is a
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView rlMusicList;

  @NonNull
  public final SwipeRefreshLayout srlMusic;

  /**
   * Parameters are in alphabetical order and are matched purely by position. Adding a view to the
   * layout means adding a parameter here and a cast at the same position in the Impl's super call.
   * _localFieldCount is the number of observable fields tracked, and the Impl passes 0.
   */
  protected ActivityMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBack, LinearLayout llDown, LinearLayout llMusicList,
      LinearLayout llMusicListBtn, LinearLayout llplay, LrcView lrcView, TextView musicArtistTv,
      ImageView musicBgImgv, TextView musicCurrentTv, ImageView musicDiscImagv,
      LinearLayout musicLinlayout, ImageView musicNeedleImag, ImageView musicNextImgv,
      ImageView musicPauseImgv, ImageView musicPlayBtnList, ImageView musicPlayBtnLoopImg,
      ImageView musicPrevImgv, RelativeLayout musicRelativelayout, SeekBar musicSeekbar,
      TextView musicTitleTv, TextView musicTotalTv, RelativeLayout rlMusic,
      RecyclerView rlMusicList, SwipeRefreshLayout srlMusic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.llDown = llDown;
    this.llMusicList = llMusicList;
    this.llMusicListBtn = llMusicListBtn;
    this.llplay = llplay;
    this.lrcView = lrcView;
    this.musicArtistTv = musicArtistTv;
    this.musicBgImgv = musicBgImgv;
    this.musicCurrentTv = musicCurrentTv;
    this.musicDiscImagv = musicDiscImagv;
    this.musicLinlayout = musicLinlayout;
    this.musicNeedleImag = musicNeedleImag;
    this.musicNextImgv = musicNextImgv;
    this.musicPauseImgv = musicPauseImgv;
    this.musicPlayBtnList = musicPlayBtnList;
    this.musicPlayBtnLoopImg = musicPlayBtnLoopImg;
    this.musicPrevImgv = musicPrevImgv;
    this.musicRelativelayout = musicRelativelayout;
    this.musicSeekbar = musicSeekbar;
    this.musicTitleTv = musicTitleTv;
    this.musicTotalTv = musicTotalTv;
    this.rlMusic = rlMusic;
    this.rlMusicList = rlMusicList;
    this.srlMusic = srlMusic;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params and the caller adds getRoot()
   * to it. With true, LayoutInflater attaches the new tree to root at once.
   */
  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns its binding in one
    // step. The type argument fixes the result type.
    return ViewDataBinding.<ActivityMusicListBinding>inflateInternal(inflater, R.layout.activity_music_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so any layout_ attributes on the XML root are not resolved against a
   * container. This suits passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<ActivityMusicListBinding>inflateInternal(inflater, R.layout.activity_music_list, null, false, component);
  }

  /**
   * The view is expected to be the root of a tree inflated from activity_music_list. Its views are
   * looked up again, not inflated anew.
   */
  public static ActivityMusicListBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicListBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The library bind returns a plain ViewDataBinding, hence the cast to this type.
    return (ActivityMusicListBinding)bind(component, view, R.layout.activity_music_list);
  }
}
