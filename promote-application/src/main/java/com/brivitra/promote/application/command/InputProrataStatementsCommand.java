package com.brivitra.promote.application.command;

import lombok.Getter;
import lombok.Setter;

/**
 * 上传某月分账单（文件格式见 ProrataAmountDomainService.uploadProrataFile）
 */
@Getter
@Setter
public class InputProrataStatementsCommand {
    /**
     * 年
     */
    private Integer year;
    /**
     * 月
     */
    private Integer month;
    /**
     * 分账单文件内容（csv 文本）
     */
    private String file;
    /**
     * 文件类型：csv
     */
    private String fileType;
    /**
     * 分账单业务类型（随每行保存）
     */
    private String operationType;
}
