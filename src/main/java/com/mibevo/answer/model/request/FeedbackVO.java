package com.mibevo.answer.model.request;

/**
 * Request body for a feedback message; built by FeedbackRepository from the text.
 */
public class FeedbackVO {

    /**
     * content : string
     */

    private String content;

    /**
     * Stored as given; null or empty content is not rejected here.
     */
    public FeedbackVO(String content) {
        this.content = content;
    }
}
