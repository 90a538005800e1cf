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

-- agents and sub agents
-- in_agent.status 另有 3: 已解约（运营商解除合约、渠道商审核作废）；status 为 NULL: 未提交审核
-- 渠道商与客户经理、地区的关联：agent_id 渠道商, manager_id 客户经理, district_code 地区（渠道商所在城市编码）, strong_agent_id 所属运营商
CREATE TABLE IF NOT EXISTS in_strong_district (
    id              BIGINT AUTO_INCREMENT PRIMARY KEY,
    agent_id        BIGINT,
    manager_id      BIGINT,
    district_code   VARCHAR(32),
    strong_agent_id BIGINT
);

-- prorata statements
-- 分账单明细：上传的分账单文件一行一条，year_month = 年 * 100 + 月，operation_type 为上传时填写的业务类型；
-- sub_agent_id 为商户所属渠道商（运营商直属商户为 0）；pay_entry: 1 微信, 2 支付宝, 3 翼支付
CREATE TABLE IF NOT EXISTS in_prorata_statements (
    id                 BIGINT AUTO_INCREMENT PRIMARY KEY,
    `year_month`       INT            NOT NULL,
    operation_type     VARCHAR(64),
    agent_id           BIGINT         NOT NULL,
    sub_agent_id       BIGINT         NOT NULL DEFAULT 0,
    merchant_id        BIGINT         NOT NULL,
    pay_entry          TINYINT,
    transaction_number INT            NOT NULL DEFAULT 0,
    total_amount       DECIMAL(14, 2) NOT NULL DEFAULT 0,
    prorata_amount     DECIMAL(14, 2) NOT NULL DEFAULT 0,
    KEY idx_prorata_statements_month (`year_month`)
);

-- 分账核算统计：由分账核算按月写入（核算期间 Redis 键 prorata_query_lock 为 "true"），上传该月分账单时清空。
-- 每月一行一个对象：运营商 sub_agent_id = 0 且 merchant_id = 0，渠道商 merchant_id = 0，
-- 商户 merchant_id 为商户（sub_agent_id 为其渠道商，运营商直属商户为 0）。
-- total_prorata_amount 为其交易的分账金额，prorata_amount 为其所得分成（total_prorata_amount * pay_prorata），
-- subordinate_prorata_amount 为其下级所得分成，pay_prorata 为核算时其商家缴费分成比例
CREATE TABLE IF NOT EXISTS in_prorata_amount_statistic (
    id                         BIGINT AUTO_INCREMENT PRIMARY KEY,
    `year_month`               INT            NOT NULL,
    agent_id                   BIGINT         NOT NULL,
    sub_agent_id               BIGINT         NOT NULL DEFAULT 0,
    merchant_id                BIGINT         NOT NULL DEFAULT 0,
    transaction_number         INT            NOT NULL DEFAULT 0,
    total_amount               DECIMAL(14, 2) NOT NULL DEFAULT 0,
    total_prorata_amount       DECIMAL(14, 2) NOT NULL DEFAULT 0,
    prorata_amount             DECIMAL(14, 4) NOT NULL DEFAULT 0,
    subordinate_prorata_amount DECIMAL(14, 4) NOT NULL DEFAULT 0,
    pay_prorata                DECIMAL(10, 4) NOT NULL DEFAULT 0,
    UNIQUE KEY uk_prorata_amount_statistic (`year_month`, agent_id, sub_agent_id, merchant_id)
);

-- commissions
-- 佣金（由平台支付侧写入）：每天、每个商户、每个支付通道一行；agent_id 为运营商，sub_agent_id 为渠道商（商户直属运营商时为空）
-- 金额：推广交易额、退款、净交易额、佣金、奖励、非直接推广奖励
CREATE TABLE IF NOT EXISTS in_commission (
    id                BIGINT AUTO_INCREMENT PRIMARY KEY,
    count_time        DATE,
    agent_id          BIGINT,
    sub_agent_id      BIGINT,
    merchant_id       BIGINT,
    pay_channel_id    INT,
    real_order_amount DECIMAL(12, 2) DEFAULT 0,
    refund_price      DECIMAL(12, 2) DEFAULT 0,
    real_amount       DECIMAL(12, 2) DEFAULT 0,
    commission        DECIMAL(12, 2) DEFAULT 0,
    bonus             DECIMAL(12, 2) DEFAULT 0,
    sub_bonus         DECIMAL(12, 2) DEFAULT 0
);

-- fee rates
-- 服务商费率设置：pay_type 为空是基本设置，1 扫码 / 2 刷卡是高级设置；pay_entry: 1 微信, 2 支付宝, 3 翼支付；
-- enable_setting 开关该服务商的高级设置：1 启用, 0 停用（新增的设置为 0）
CREATE TABLE IF NOT EXISTS in_isv_fee_rate_setting (
    id              BIGINT AUTO_INCREMENT PRIMARY KEY,
    isv_id          BIGINT  NOT NULL,
    pay_channel_id  INT     NOT NULL,
    pay_entry       TINYINT NOT NULL,
    pay_type        TINYINT,
    fee_rate        DECIMAL(10, 4),
    pay_fee_rate    DECIMAL(10, 4),
    commission_rate DECIMAL(10, 4),
    enable_setting  TINYINT(1) NOT NULL DEFAULT 0
);

-- 商户费率设置：列的含义同 in_isv_fee_rate_setting
CREATE TABLE IF NOT EXISTS in_merchant_fee_rate_setting (
    id              BIGINT AUTO_INCREMENT PRIMARY KEY,
    merchant_id     BIGINT  NOT NULL,
    pay_channel_id  INT     NOT NULL,
    pay_entry       TINYINT NOT NULL,
    pay_type        TINYINT,
    fee_rate        DECIMAL(10, 4),
    pay_fee_rate    DECIMAL(10, 4),
    commission_rate DECIMAL(10, 4),
    enable_setting  TINYINT(1) NOT NULL DEFAULT 0
);

-- managers, customer service, messages
-- in_agent_manager.role_code: MANAGER 业务员, CUSTOMER_SERVICE 客服, AGENT 运营商账号, SUB_AGENT 渠道商账号；
-- password 为密码的 BCrypt 摘要（随机盐）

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
