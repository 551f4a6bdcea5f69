/*
 * Builds the guide article list from fixed titles and texts. Each call returns a new fixed-size
 * list, so callers cannot add or remove articles.
 */
package com.cybelio.iodomn.translate.g;

import com.cybelio.iodomn.translate.entity.DataModel;

import java.util.Arrays;
import java.util.List;

/**
 * The guide articles.
 */
public class DataSource {
    public static List<DataModel> getList() {
        return Arrays.asList(
                new DataModel("如何背单词", "每天记十个新词，第二天、第四天和第七天各复习一次，比一次记一百个更牢。"),
                new DataModel("如何练听力", "先听一遍不看原文，再对照原文听，最后跟读，每天十五分钟就有进步。"),
                new DataModel("如何用好翻译", "输入短句比长段更准；翻译后把结果再译回原文，能发现意思是否走样。"));
    }
}
