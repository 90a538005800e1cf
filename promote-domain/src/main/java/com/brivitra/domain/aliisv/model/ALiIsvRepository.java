/*
 * Persistence contract for ALiIsv: load by id and save its pending prorata.
 */
package com.brivitra.domain.aliisv.model;

public interface ALiIsvRepository {

    /**
     * @return 服务商的支付宝配置，不存在时为 null
     */
    ALiIsv fromId(ALiIsvId id);

    /**
     * 保存新的分成比例及其生效时间
     */
    void update(ALiIsv aLiIsv);
}
