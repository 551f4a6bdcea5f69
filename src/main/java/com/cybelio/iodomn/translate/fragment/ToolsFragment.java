/*
 * Runs the tools tab: three buttons open fixed activities, and each item of a three-column menu
 * grid asks whether to use the album or the camera. Each click stores its choice in selectedView,
 * or in selectedIndex plus fromAlbum, then calls performAction from BaseFragment. The runnable
 * posted by initData reads those fields, starts the matching activity or the image launcher, and
 * resets them. The launcher registered in onAttach receives the result and passes a picture path
 * to DistinguishActivity or RecognitionActivity.
 */
package com.cybelio.iodomn.translate.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hesr.we.ioit.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.cybelio.iodomn.translate.ViewIds;
import com.cybelio.iodomn.translate.activity.CameraActivity;
import com.cybelio.iodomn.translate.activity.DistinguishActivity;
import com.cybelio.iodomn.translate.activity.MoreActivity;
import com.cybelio.iodomn.translate.activity.RecognitionActivity;
import com.cybelio.iodomn.translate.activity.TomatoActivity;
import com.cybelio.iodomn.translate.activity.WordRecordActivity;
import com.cybelio.iodomn.translate.adapter.ToolMenuAdapter;
import com.cybelio.iodomn.translate.base.BaseFragment;
import com.cybelio.iodomn.translate.decoration.GridSpacingDecoration;
import com.cybelio.iodomn.translate.entity.Tab3Model;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class ToolsFragment extends BaseFragment {
    /**
     * The button clicked last; the posted runnable checks it before selectedIndex and clears it
     * after each dispatch.
     */
    private View selectedView;
    /**
     * True when the first dialog row was chosen; read only when selectedIndex is set.
     */
    private boolean fromAlbum;
    /**
     * Assigned in onAttach; the runnable checks it for null before launching.
     */
    private ActivityResultLauncher<e.i.a.i.c_2> imageLauncher;
    private HashMap viewCache;
    // -1 means no menu item is selected
    private int selectedIndex = -1;

    public ToolsFragment() {
        // the resulting icon list is not kept
        kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{R.mipmap.tab3_menu1, R.mipmap.tab3_menu2, R.mipmap.tab3_menu3, R.mipmap.tab3_menu4,
                R.mipmap.tab3_menu5, R.mipmap.tab3_menu6});
    }

    /**
     * Builds the grid with 3 columns and a spacing decoration given the same 3 plus two dp sizes
     * converted to pixels for the screen density. The items from Tab3Model.getModels() are set
     * last, after the click listener.
     */
    private final void setupMenuGrid() {
        ToolMenuAdapter menuAdapter = new ToolMenuAdapter();

        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.list);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 15), QMUIDisplayHelper.dp2px(getContext(), 12)));

        recyclerView.setAdapter(menuAdapter);

        menuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                final String[] strArr = new String[]{"相册", "拍照"};
                QMUIDialog.MenuDialogBuilder menuDialog = new QMUIDialog.MenuDialogBuilder(ToolsFragment.this.getActivity());
                menuDialog.addItems(strArr, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        // The fields are set before performAction so that what follows it sees
                        // them; which is 0 for the first row, so any other row means the camera.
                        fromAlbum = which == 0;
                        selectedIndex = position;
                        performAction();
                        dialogInterface.dismiss();
                    }
                });
                menuDialog.show();
            }
        });
        menuAdapter.setList(Tab3Model.getModels());
    }

    public void clearViewCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Caches each id's view, and returns null without caching while getView() is null.
     */
    public View findCachedView(int id) {
        View view;
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View cached = (View) viewCache.get(Integer.valueOf(id));
        if (cached == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        } else {
            view = cached;
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_translate;
    }

    @Override
    protected void initData() {

        ((FrameLayout) findCachedView(ViewIds.flContainer)).post(new Runnable() {
            @Override
            public final void run() {
                // selectedView wins over selectedIndex. The buttons are matched by identity
                // against the cached views, so a view that is none of the three starts nothing but
                // is still cleared below.
                if (selectedView != null) {
                    View view = selectedView;
                    if (Intrinsics.areEqual(view, findCachedView(ViewIds.ibMore))) {
                        AnkoInternals.internalStartActivity(ToolsFragment.this.requireActivity(), MoreActivity.class, new Pair[0]);
                    } else if (Intrinsics.areEqual(view, findCachedView(ViewIds.ibTomato))) {
                        AnkoInternals.internalStartActivity(ToolsFragment.this.requireActivity(), TomatoActivity.class, new Pair[0]);
                    } else if (Intrinsics.areEqual(view, findCachedView(ViewIds.ibWordRecord))) {
                        AnkoInternals.internalStartActivity(ToolsFragment.this.requireActivity(), WordRecordActivity.class, new Pair[0]);
                    }
                } else if (selectedIndex != -1) {
                    // For the album, it builds the launcher input, calls Z, passes the position to
                    // b0 and launches, and does nothing if the launcher is null. For the camera,
                    // it starts CameraActivity with the position as "TYPE"; for example the third
                    // grid item gives 2.
                    if (fromAlbum) {
                        ActivityResultLauncher<e.i.a.i.c_2> launcher = imageLauncher;
                        if (launcher != null) {
                            e.i.a.i.c_2 pickOptions = new e.i.a.i.c_2();
                            pickOptions.Z();
                            pickOptions.b0(selectedIndex);
                            launcher.launch(pickOptions);
                        }
                    } else {
                        AnkoInternals.internalStartActivity(ToolsFragment.this.requireActivity(), CameraActivity.class,
                                new Pair[]{TuplesKt.to("TYPE", selectedIndex)});
                    }
                }

                // Both selections are reset after every run, so a later run without a new click
                // starts nothing.
                selectedView = null;
                selectedIndex = -1;
            }
        });
    }

    @Override
    protected void initViews() {
        attachContainer((FrameLayout) findCachedView(ViewIds.flContainer));
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle("更多工具");
        ((QMUIAlphaImageButton) findCachedView(ViewIds.ibMore)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                selectedView = view;
                performAction();
            }
        });
        ((QMUIAlphaImageButton) findCachedView(ViewIds.ibTomato)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                selectedView = view;
                performAction();
            }
        });
        ((QMUIAlphaImageButton) findCachedView(ViewIds.ibWordRecord)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                selectedView = view;
                performAction();
            }
        });
        // The grid is set up after the buttons; setupMenuGrid also reads views through
        // findCachedView, so it needs the view to exist.
        setupMenuGrid();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration happens in onAttach because AndroidX requires registerForActivityResult
        // before the fragment is created; the posted runnable later launches through this
        // launcher.
        imageLauncher = registerForActivityResult(new e.i.a.j.b.a(), new ActivityResultCallback<e.i.a.j.a>() {
            @Override
            public final void onActivityResult(e.i.a.j.a result) {
                // Nothing happens unless result.d() is true. Then result.b() is the picture path
                // and result.c() selects the screen: 0 opens DistinguishActivity with the path as
                // the "PicturePath" extra, and any other value starts RecognitionActivity through
                // its companion.
                if (result.d()) {
                    String picturePath = result.b();
                    if (result.c() == 0) {
                        Intent intent = new Intent(hostActivity, DistinguishActivity.class);
                        intent.putExtra("PicturePath", picturePath);
                        ToolsFragment.this.startActivity(intent);
                    } else {
                        RecognitionActivity.Companion.start(hostActivity, "识别", picturePath);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
