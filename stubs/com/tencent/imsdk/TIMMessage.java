// Stand-in for Tencent IM's message (the IM SDK is not to be had here): a C2C text message from
// one user to another, routed by TIMManager within this process.
package com.tencent.imsdk;

public class TIMMessage {
    private final String mSender;
    private final String mPeer;
    private final String mText;

    public TIMMessage(String sender, String peer, String text) {
        mSender = sender;
        mPeer = peer;
        mText = text;
    }

    public String getSender() {
        return mSender;
    }

    public String getPeer() {
        return mPeer;
    }

    public String getText() {
        return mText;
    }
}
