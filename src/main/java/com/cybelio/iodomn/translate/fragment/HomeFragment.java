/*
 * Runs the home screen of the text translator, where the user types text, picks source and target
 * language codes, and can translate, copy the result, swap the languages or open voice
 * translation. The swap, copy, translate and voice click handlers only record a numbered action
 * and call performAction from BaseFragment. The runnable that initData posts onto the container
 * reads that action and does the work. Translation goes through translateNow, which checks a usage
 * counter in SpHelper before calling TranslateApi. Views are reached through findCachedView, whose
 * map is emptied when the view is destroyed.
 */
package com.cybelio.iodomn.translate.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hesr.we.ioit.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cybelio.iodomn.translate.App;
import com.cybelio.iodomn.translate.ViewIds;
import com.cybelio.iodomn.translate.activity.TranslateVoiceActivity;
import com.cybelio.iodomn.translate.base.BaseFragment;
import com.cybelio.iodomn.translate.entity.LanguageModel;
import com.cybelio.iodomn.translate.util.LanguageProvider;
import com.cybelio.iodomn.translate.util.SpHelper;
import com.cybelio.iodomn.translate.util.api.TranslateApi;
import com.cybelio.iodomn.translate.util.api.TranslateCallback;
import com.cybelio.iodomn.translate.view.LanguageDialog;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class HomeFragment extends BaseFragment {
    // 1: copy, 2: translate, 3: swap languages, 4: voice translation
    private int action;
    private String copyText;
    /**
     * Language codes sent to TranslateApi; the pickers keep sourceLang and targetLang apart, and
     * the swap action exchanges them together with their labels.
     */
    private String sourceLang;
    private String targetLang;
    private HashMap viewCache;

    public HomeFragment() {
        sourceLang = "zh";
        targetLang = "en";
        copyText = "";
    }

    /**
     * Translates the input into the output view; an empty input only clears the output and sends
     * no request.
     */
    private final void translateNow() {
        EditText editText = (EditText) findCachedView(ViewIds.etTranslate);
        String content = editText.getText().toString();
        if (content.length() == 0) {
            TextView textView = (TextView) findCachedView(ViewIds.tvTranslate);
            textView.setText("");
            return;
        }
        SpHelper spHelper = new SpHelper(getContext(), "sp");
        // A missing "times" key reads as 1, and each request stores the read value plus one. Reads
        // of 1 through 29 therefore pass and store 2 through 30, and the 30th attempt reads 30,
        // calls onLimitReached and sends nothing. The count rises before the request is made,
        // whatever its outcome.
        if (spHelper.getInt("times", 1) >= 30) {
            spHelper.onLimitReached();
            return;
        }
        spHelper.putInt("times", spHelper.getInt("times", 1) + 1);
        TranslateApi.translate(this, content, this.sourceLang, this.targetLang, new TranslateCallback() {
            @Override
            public void onSuccess(String result) {
                TextView textView = (TextView) HomeFragment.this.findCachedView(ViewIds.tvTranslate);
                textView.setText(result);
            }
        });
    }

    /**
     * Swap, copy, translate and voice only set action and call performAction, while the two
     * language labels open a picker dialog and change the fragment state directly.
     */
    private final void bindClicks() {
        ((QMUIAlphaImageButton) findCachedView(ViewIds.ibSwap)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                action = 3;
                performAction();
            }
        });
        ((QMUIAlphaImageButton) findCachedView(ViewIds.ibCopy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextView textView = (TextView) findCachedView(ViewIds.tvTranslate);
                // Captures the output text at click time, before performAction, so the copy branch
                // copies what was shown then; an empty capture makes that branch show a tip
                // instead.
                copyText = textView.getText().toString();
                action = 1;
                performAction();
            }
        });
        ((QMUIAlphaImageButton) findCachedView(ViewIds.ibTranslate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                action = 2;
                performAction();
            }
        });
        ((QMUIAlphaTextView) findCachedView(ViewIds.qtvLanguage1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LanguageDialog languageDialog = new LanguageDialog(HomeFragment.this.getContext());
                languageDialog.addItems(LanguageProvider.getSourceLanguages(), new DialogInterface.OnClickListener() {

                    @Override
                    public final void onClick(DialogInterface dialogInterface, int position) {
                        // The position indexes the same source list that was given to addItems, so
                        // the dialog rows and this lookup must keep the same order.
                        LanguageModel languageModel = LanguageProvider.getSourceLanguages().get(position);
                        // Picking the code already used as the target shows a toast and returns
                        // before dismiss, so the dialog stays open for another choice;
                        // Intrinsics.areEqual compares the codes null-safely.
                        if (Intrinsics.areEqual(targetLang, languageModel.getCode())) {
                            Toast.makeText(hostContext, "请选择不同语言进行翻译！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        dialogInterface.dismiss();
                        // Only the code and the label change here; no translation is started, so
                        // the output keeps text from the old language pair until the next
                        // translate action.
                        sourceLang = languageModel.getCode();
                        QMUIAlphaTextView languageView = (QMUIAlphaTextView) HomeFragment.this.findCachedView(ViewIds.qtvLanguage1);
                        languageView.setText(languageModel.getTitle());
                    }
                }).show();
            }
        });
        ((QMUIAlphaTextView) findCachedView(ViewIds.qtvLanguage2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LanguageDialog languageDialog = new LanguageDialog(HomeFragment.this.getContext());
                languageDialog.addItems(LanguageProvider.getTargetLanguages(), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int position) {
                        LanguageModel languageModel = LanguageProvider.getTargetLanguages().get(position);
                        if (Intrinsics.areEqual(sourceLang, languageModel.getCode())) {
                            Toast.makeText(hostContext, "请选择不同语言进行翻译！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        dialogInterface.dismiss();
                        targetLang = languageModel.getCode();
                        QMUIAlphaTextView languageView = (QMUIAlphaTextView) HomeFragment.this.findCachedView(ViewIds.qtvLanguage2);
                        languageView.setText(languageModel.getTitle());
                    }
                }).show();
            }
        });
        ((QMUIAlphaImageButton) findCachedView(ViewIds.ibVoice)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                action = 4;
                performAction();
            }
        });
    }

    /**
     * Called from onDestroyView so that views from a destroyed hierarchy are not returned after
     * the view is recreated.
     */
    public void clearViewCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the view with this id under the fragment's root, caching each lookup. While
     * getView() is null, before the view exists or after it is destroyed, it returns null without
     * caching. A null result from findViewById is stored, but a null entry is looked up again on
     * the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        ((FrameLayout) findCachedView(ViewIds.flContainer)).post(new Runnable() {
            @Override
            public final void run() {
                // Reads action as left by the last click. Any value other than 1 to 4, including
                // the initial 0, matches no branch, and action is not reset here.
                if (action == 1) {
                    if (copyText.length() > 0) {
                        App.getInstance().copyToClipboard(copyText);
                    } else {
                        showTip((FrameLayout) findCachedView(ViewIds.flContainer), "没有可以复制的内容");
                    }
                } else if (action == 2) {
                    EditText editText = (EditText) HomeFragment.this.findCachedView(ViewIds.etTranslate);
                    // An empty input posts one more runnable to show the tip, so the tip appears
                    // on a later pass of the container's queue. A non-empty input goes through
                    // translateNow and its usage limit.
                    if (editText.getText().toString().length() == 0) {
                        ((FrameLayout) HomeFragment.this.findCachedView(ViewIds.flContainer)).post(new Runnable() {
                            @Override
                            public void run() {
                                showTip((FrameLayout) findCachedView(ViewIds.flContainer), "请输入翻译文本");
                            }
                        });
                    } else {
                        translateNow();
                    }
                } else if (action == 3) {
                    // The old source code and the old label text are saved before being
                    // overwritten, otherwise both sides would end up with the target language; for
                    // example zh to en becomes en to zh and the labels trade places.
                    String oldSourceLang = sourceLang;
                    QMUIAlphaTextView language1View = (QMUIAlphaTextView) HomeFragment.this.findCachedView(ViewIds.qtvLanguage1);
                    String language1Title = language1View.getText().toString();
                    QMUIAlphaTextView language2View = (QMUIAlphaTextView) HomeFragment.this.findCachedView(ViewIds.qtvLanguage2);
                    language1View.setText(language2View.getText());
                    language2View.setText(language1Title);
                    sourceLang = targetLang;
                    targetLang = oldSourceLang;
                } else if (action == 4) {
                    AnkoInternals.internalStartActivity(HomeFragment.this.requireActivity(), TranslateVoiceActivity.class, new Pair[0]);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        attachContainer((FrameLayout) findCachedView(ViewIds.flContainer));
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle("首页");
        bindClicks();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
