package com.telravik.widget.view.smsButton;

/**
 * 短信验证button倒计时View接口
 */
public interface ISmsButtonView {
    /**
     * 设置倒计时的时间
     */
    void setCountTime(int countTime);

    /**
     * 开始倒计时
     */
    void startCountTime();

    /**
     * 停止倒计时
     */
    void stopCountTime();
}
