/*
 * Value-type WeChat configuration number whose equality compares only the wrapped long.
 */
package com.brivitra.domain.wxisv.model;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * 服务商的微信配置编号
 */
@Getter
@EqualsAndHashCode
@AllArgsConstructor
public class WxIsvId {

    private final long id;
}
