/*
 * Wraps the shared LetterManager for one channel. start must run before send or stop, because both
 * of them use the serial that start stores.
 */
package app.letter;

import android.os.Handler;

import java.io.Serializable;

/**
 * 写信
 * @param <T> 面向序列化类型
 */
public class LetterClient<T extends Serializable>{
    public LetterManager letters;
    public String serial;
    public LetterClient(){
        letters = LetterManager.getInstance();
    }

    public String getSerial(){
        return serial;
    }

    /**
     * 注册管道
     * @param what 消息格式
     * @param handler 收件人
     */
    public void start(int what, Handler handler){
        // The channel is registered with Serializable.class as its type rather than T.
        serial = letters.register(what, Serializable.class, handler);
    }

    public void send(T t) throws Exception {
        letters.send(serial, t);
    }

    public void stop(){
        letters.unregister(serial);
    }

}
