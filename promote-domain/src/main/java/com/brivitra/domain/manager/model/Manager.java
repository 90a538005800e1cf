/*
 * Account model for every role stored in in_agent_manager, with roleCode telling them apart. Id,
 * owning agent and role are final. Name, phone and sex change through edit, and enabled through
 * enable and disable. There is no setter for the password: create and resetPas store a fresh
 * BCrypt hash, and the all-args constructor lets a repository pass in an existing hash.
 */
package com.brivitra.domain.manager.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;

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

    /**
     * A single shared encoder. Because of the random salt, hashing the same password twice gives
     * different strings, so stored hashes must be checked with the encoder's matches, not with
     * string equality.
     */
    private static final PasswordEncoder PASSWORD_ENCODER = new BCryptPasswordEncoder();

    private final ManagerId id;

    /** 所属运营商/渠道商，服务商自己的为 0 */
    private final Long agentId;

    private final String roleCode;

    private String name;

    private String mobilePhone;

    /** 密码的 BCrypt 摘要（随机盐） */
    private String password;

    private Byte sex;

    private Boolean enable;

    public static Manager create(long agentId, String roleCode, String name, String mobilePhone, String password,
                                 Byte sex) {
        // The id stays null until the row is stored, and new accounts always start enabled.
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
        // Replaces the stored hash; the plaintext password is not kept on the model.
        this.password = encode(password);
    }

    /**
     * 密码存为 BCrypt 摘要：每次随机加盐，盐与强度写在摘要里
     */
    private static String encode(String password) {
        return PASSWORD_ENCODER.encode(password);
    }
}
