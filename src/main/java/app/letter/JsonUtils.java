/*
 * Thin static wrappers over fastjson's JSON class that serialize any object to a JSON string and
 * parse strings back into typed objects or lists.
 */
package app.letter;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class JsonUtils {
    public static String toJson(Object o){
        return JSON.toJSONString(o);
    }

    public static <T>List<T> parseList(String data , Class<T> clazz){
        return JSON.parseArray(data, clazz);
    }

    public static <T> T parseObject(String data, Class<T> clazz){
        return JSON.parseObject(data, clazz);
    }
}
