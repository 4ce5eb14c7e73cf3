/*
 * Subclasses the push SDK's common service without adding behaviour; the constructor is empty.
 */
package tech.dg.telravik.push;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {

    public JpushService() {
    }

}
