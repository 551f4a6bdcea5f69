/*
 * Re-exports the R.id values that the screens and tests look up, so every lookup goes through one
 * class. Each constant equals the R.id entry of the same name.
 */
package com.cybelio.iodomn.translate;

import com.hesr.we.ioit.R;

/**
 * The view ids that the screens look up.
 */
public final class ViewIds {
    /**
     * Each constant is assigned from an R.id field, so a removed or renamed layout id stops this
     * class from compiling instead of failing at runtime.
     */
    public static final int pager = R.id.pager;
    public static final int tabSegment = R.id.tabSegment;
    public static final int adContainer = R.id.adContainer;
    public static final int flContainer = R.id.flContainer;
    public static final int topBar = R.id.topBar;
    public static final int list = R.id.list;
    public static final int etTranslate = R.id.etTranslate;
    public static final int tvTranslate = R.id.tvTranslate;
    public static final int qtvLanguage1 = R.id.qtvLanguage1;
    public static final int qtvLanguage2 = R.id.qtvLanguage2;
    public static final int ibSwap = R.id.ibSwap;
    public static final int ibCopy = R.id.ibCopy;
    public static final int ibTranslate = R.id.ibTranslate;
    public static final int ibVoice = R.id.ibVoice;
    public static final int ibCamera = R.id.ibCamera;
    public static final int ibMore = R.id.ibMore;
    public static final int ibTomato = R.id.ibTomato;
    public static final int ibWordRecord = R.id.ibWordRecord;
}
