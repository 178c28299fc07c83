/*
 * One row of the news list, holding either a document with a caller-chosen view type or an ad with
 * view type 2; getItemType decides which layout the adapter uses.
 */
package com.selvevik.messanger.sns.ui.news.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.message.ads.base.AdBase;

import io.mobitech.content.model.mobitech.Document;

public class NewsItem implements MultiItemEntity {

    private int itemType;
    private Document document;
    private AdBase ad;

    /**
     * Only the document is set here, so getAd returns null for these items.
     */
    public NewsItem(int type, Document document) {
        this.itemType= type;
        this.document = document;
    }

    public NewsItem(AdBase ad) {
        // ad items use the native ad view type
        this.itemType = 2;
        this.ad = ad;
    }

    public AdBase getAd() {
        return ad;
    }

    public Document getDocument() {
        return document;
    }


    @Override
    public int getItemType() {
        return itemType;
    }



}
