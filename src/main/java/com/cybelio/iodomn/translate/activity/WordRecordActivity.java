package com.cybelio.iodomn.translate.activity;

/**
 * A page titled with its label, with a back button.
 */
public class WordRecordActivity extends DistinguishActivity {
}
