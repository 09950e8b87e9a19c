package com.mibevo.answer.model.request;

/**
 * Request body for the login by phone and SMS code; built by LoginRepository.
 */
public class VerifyCodeVO {

    /**
     * phone : string
     * code : string
     */

    private String phone;
    private String code;

    /**
     * Both values are sent as given; neither is checked or trimmed here.
     */
    public VerifyCodeVO(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
