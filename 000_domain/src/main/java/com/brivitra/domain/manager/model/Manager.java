package com.brivitra.domain.manager.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

/**
 * 表 in_agent_manager 的一个账号：业务员、客服或运营商/渠道商的账号，roleCode 区分
 */
@Getter
@AllArgsConstructor
public class Manager {

    /** 业务员 */
    public static final String ROLE_MANAGER = "MANAGER";
    /** 运营商账号 */
    public static final String ROLE_AGENT = "AGENT";
    /** 渠道商账号 */
    public static final String ROLE_SUB_AGENT = "SUB_AGENT";
    /** 客服 */
    public static final String ROLE_CUSTOMER_SERVICE = "CUSTOMER_SERVICE";

    private final ManagerId id;

    /** 所属运营商/渠道商，服务商自己的为 0 */
    private final Long agentId;

    private final String roleCode;

    private String name;

    private String mobilePhone;

    /** 密码的 SHA-256 摘要（小写十六进制） */
    private String password;

    private Byte sex;

    private Boolean enable;

    public static Manager create(long agentId, String roleCode, String name, String mobilePhone, String password,
                                 Byte sex) {
        return new Manager(null, agentId, roleCode, name, mobilePhone, encode(password), sex, true);
    }

    public void edit(String name, String mobilePhone, Byte sex) {
        this.name = name;
        this.mobilePhone = mobilePhone;
        this.sex = sex;
    }

    public void enable() {
        this.enable = true;
    }

    public void disable() {
        this.enable = false;
    }

    public void resetPas(String password) {
        this.password = encode(password);
    }

    /**
     * 密码存为 UTF-8 字节的 SHA-256 摘要，小写十六进制
     */
    private static String encode(String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(digest.digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
