-- 运营商与渠道商（渠道商 par_agent_id 为其运营商）；status: 1 审核中, 2 已签约
CREATE TABLE IF NOT EXISTS in_agent (
    id                  BIGINT AUTO_INCREMENT PRIMARY KEY,
    par_agent_id        BIGINT,
    company_name        VARCHAR(128),
    name                VARCHAR(64),
    mobile_phone        VARCHAR(32),
    level               INT,
    status              INT,
    province            INT,
    city                INT,
    address             VARCHAR(255),
    manager_id          BIGINT,
    customer_service_id BIGINT,
    prorata             DECIMAL(10, 4),
    prorata_alipay      DECIMAL(10, 4),
    pay_prorata         DECIMAL(10, 4),
    bonus_rate          DECIMAL(10, 4),
    join_time           DATETIME,
    end_time            DATETIME,
    term                INT,
    per_company_name    VARCHAR(128),
    per_phone           VARCHAR(32),
    create_time         DATETIME
);

-- 业务员、客服和运营商/渠道商的账号，role_code 区分；agent_id 为所属运营商/渠道商（服务商自己的为 0）
CREATE TABLE IF NOT EXISTS in_agent_manager (
    id           BIGINT AUTO_INCREMENT PRIMARY KEY,
    agent_id     BIGINT,
    name         VARCHAR(64),
    mobile_phone VARCHAR(32),
    password     VARCHAR(128),
    sex          TINYINT,
    role_code    VARCHAR(32),
    enable       TINYINT(1) DEFAULT 1,
    create_time  DATETIME
);

-- 商户：agent_id 为所属运营商/渠道商，manager_id 为所属业务员；status: 1 待审核, 2 审核通过
CREATE TABLE IF NOT EXISTS in_merchant (
    id          BIGINT AUTO_INCREMENT PRIMARY KEY,
    name        VARCHAR(128),
    agent_id    BIGINT,
    manager_id  BIGINT,
    status      TINYINT,
    create_time DATETIME
);

-- 订单（由平台支付侧写入）；pay_entry: 1 微信, 2 支付宝, 3 翼支付；pay_type: 1 扫码, 2 刷卡
CREATE TABLE IF NOT EXISTS in_order (
    id              BIGINT AUTO_INCREMENT PRIMARY KEY,
    order_no        VARCHAR(64),
    merchant_id     BIGINT,
    pay_channel_id  INT,
    pay_entry       TINYINT,
    pay_type        TINYINT,
    amount          DECIMAL(12, 2),
    discount        DECIMAL(12, 2) DEFAULT 0,
    real_pay_amount DECIMAL(12, 2),
    refund_amount   DECIMAL(12, 2) DEFAULT 0,
    create_time     DATETIME
);

CREATE TABLE IF NOT EXISTS in_agent_level (
    id   INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS in_pay_channel (
    id   INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(64)
);

-- 商户开通的支付通道
CREATE TABLE IF NOT EXISTS in_merchant_pay_channel (
    merchant_id    BIGINT NOT NULL,
    pay_channel_id INT    NOT NULL,
    PRIMARY KEY (merchant_id, pay_channel_id)
);

-- 支付服务商（ISV）
CREATE TABLE IF NOT EXISTS in_isv (
    id   BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(64)
);

-- 服务商的支付宝配置
CREATE TABLE IF NOT EXISTS in_ali_isv (
    id           BIGINT AUTO_INCREMENT PRIMARY KEY,
    isv_id       BIGINT,
    pid          VARCHAR(64),
    appid        VARCHAR(64),
    ali_key      VARCHAR(2048),
    public_key   VARCHAR(2048),
    this_prorata DOUBLE,
    new_prorata  DOUBLE,
    effect_time  DATETIME
);

-- 服务商的微信配置
CREATE TABLE IF NOT EXISTS in_wx_isv (
    id           BIGINT AUTO_INCREMENT PRIMARY KEY,
    isv_id       BIGINT,
    appid        VARCHAR(64),
    mch_id       VARCHAR(64),
    wx_key       VARCHAR(128),
    this_prorata DOUBLE,
    new_prorata  DOUBLE,
    effect_time  DATETIME
);

-- issue D: managers, customer service, messages
-- in_agent_manager.role_code: MANAGER 业务员, CUSTOMER_SERVICE 客服, AGENT 运营商账号, SUB_AGENT 渠道商账号；
-- password 为密码 UTF-8 字节的 SHA-256 摘要（小写十六进制）

-- 系统消息：MessageApplication.initialize 把每一条作为未读消息发给一个账号
CREATE TABLE IF NOT EXISTS in_system_message (
    id          BIGINT AUTO_INCREMENT PRIMARY KEY,
    title       VARCHAR(128),
    content     VARCHAR(1024),
    create_time DATETIME
);

-- 账号收到的消息：accept_id 为接收的 in_agent_manager.id；is_read: 0 未读, 1 已读
CREATE TABLE IF NOT EXISTS in_message (
    id          BIGINT AUTO_INCREMENT PRIMARY KEY,
    accept_id   BIGINT,
    title       VARCHAR(128),
    content     VARCHAR(1024),
    is_read     TINYINT(1) DEFAULT 0,
    create_time DATETIME
);
