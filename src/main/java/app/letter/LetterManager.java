/*
 * Routes Serializable objects or string lists to Android Handlers through channels keyed by random
 * UUID serials. register stores a CropCallback that holds the handler weakly along with the
 * message code. send and sendList pack the payload and the serial into a Bundle and post it to
 * that handler. On the receiving side, getObject and getStringList read the payload back only
 * while the serial is still registered, and unregister ends a channel.
 */
package app.letter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.belrerix.utils.LogUtil;

/**
 * 写信管理类，用于通信
 */
public class LetterManager {

    /**
     * Created on the first getInstance call. The constructor is public, so other instances, each
     * with its own slots, can also exist.
     */
    public static LetterManager instance;
    public final String objectKey = "LETTER_OBJECT"; //正文的Key
    public final String serialKey = "SERIAL"; //序列号Key
    /**
     * Maps each serial to its channel. Entries stay until unregister removes them.
     */
    public Map<String, CropCallback> slots; //寄存信息

    public LetterManager(){
        slots = new HashMap<>();
    }

    public static LetterManager getInstance(){
        if(instance == null){
            instance = new LetterManager();
        }
        return instance;
    }

    /**
     * 读信正文，Serializable接口用于传输对象
     */
    public <T extends Serializable> T getObject(Message msg){
        // The serial sent beside the payload ties the message back to its channel, and after
        // unregister the payload is ignored and null is returned. The cast is unchecked, so a
        // wrong T fails later, where the caller uses the value.
        String serial = msg.getData().getString(serialKey);
        CropCallback callback = slots.get(serial);
        if (callback == null) {
            return null;
        }
        return (T)msg.getData().getSerializable(objectKey);
    }

    /**
     * Returns the class given at register time, and throws for an unknown serial.
     */
    public Class<?> getObjectClass(String serial) throws Exception {
        CropCallback callback = slots.get(serial);
        if (callback == null) {
            throw new Exception("Not Found");
        }
        return callback.getType();
    }

    /**
     * 注册新信道对象
     */
    public <T extends Serializable> String register(int what, Class<T> clazz, Handler handler){
        CropCallback callback = new CropCallback(handler);
        callback.setType(clazz);
        callback.setWhat(what);

        // A random UUID makes a clash between channels practically impossible, so put does not
        // replace an existing entry in practice.
        String serial = UUID.randomUUID().toString();
        slots.put(serial, callback);
        return serial;
    }

    public void send(String serial, Serializable object) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putSerializable(objectKey, object);
        bundle.putString(serialKey, serial);

        CropCallback callback = slots.get(serial);
        if(callback == null){
            throw new Exception("Send Letter Fail");
        }
        // The handler is held weakly, so once it has been garbage collected this is null and
        // sending fails.
        Handler handler = callback.getHandler();
        if(handler == null){
            throw new Exception("Send Letter Fail");
        }
        // obtainMessage takes a pooled Message already aimed at this handler, and sendMessage
        // queues it for the handler's thread.
        Message message = handler.obtainMessage();
        message.what = callback.getWhat();
        message.setData(bundle);
        handler.sendMessage(message);
    }

    /**
     * Same routing as send, but the string list goes under the same key, so the receiver must read
     * it with getStringList.
     */
    public void sendList(String serial, ArrayList<String> objects) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(objectKey, objects);
        bundle.putString(serialKey, serial);

        CropCallback callback = slots.get(serial);
        if(callback == null){
            throw new Exception("Send Letter Fail");
        }
        Handler handler = callback.getHandler();
        if(handler == null){
            throw new Exception("Send Letter Fail");
        }
        Message message = handler.obtainMessage();
        message.what = callback.getWhat();
        message.setData(bundle);
        handler.sendMessage(message);
    }

    public ArrayList<String> getStringList(Message message) throws Exception{
        String serial = message.getData().getString(serialKey);
        CropCallback callback = slots.get(serial);
        if (callback == null) {
            throw new Exception("Not Found");
        }
        // Unlike getObject, an unknown serial throws here instead of returning null.
        return message.getData().getStringArrayList(objectKey);
    }

    /**
     * 注销信道对象
     */
    public void unregister(String serial){
        slots.remove(serial);
    }

    /**
     * 通信频道类型
     */
    public static class CropCallback {
        /**
         * Held weakly so that a registered channel does not keep the handler alive.
         */
        public WeakReference<Handler> handlerRef;
        public Class<? extends Serializable> type;
        public int what;

        public CropCallback(Handler handler) {
            if(handler == null){
                // A null handler is only logged. The channel is still created, and sending on it
                // later throws.
                LogUtil.getInstance().b("messenger == null");
            }
            handlerRef = new WeakReference<>(handler);
        }

        public Class<? extends Serializable> getType() {
            return type;
        }

        public void setWhat(int what) {
            this.what = what;
        }

        public void setType(Class<? extends Serializable> type) {
            this.type = type;
        }

        public int getWhat() {
            return what;
        }

        public Handler getHandler() {
            return handlerRef.get();
        }
    }
}
