/*
 * Reads and saves the pending WeChat share ratio and its effective time.
 */
package com.brivitra.domain.wxisv.model;

public interface WxIsvRepository {

    /**
     * @return 服务商的微信配置，不存在时为 null
     */
    WxIsv fromId(WxIsvId id);

    /**
     * 保存新的分成比例及其生效时间
     */
    void update(WxIsv wxIsv);
}
