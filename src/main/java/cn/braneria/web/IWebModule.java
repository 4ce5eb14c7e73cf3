package cn.braneria.web;

import java.util.ArrayList;
import java.util.List;

/**
 * What an app adds to every CommonWebActivity page, set with CommonWebActivity.setIWebModule.
 */
public interface IWebModule {

    /** The clients asked, in order, about each page event. */
    List<WebViewClientAdapter> listWebViewClientAdapter();

    class Default implements IWebModule {
        @Override
        public List<WebViewClientAdapter> listWebViewClientAdapter() {
            return new ArrayList<>();
        }
    }
}
