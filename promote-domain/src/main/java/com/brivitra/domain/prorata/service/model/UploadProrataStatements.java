package com.brivitra.domain.prorata.service.model;

import lombok.Getter;
import lombok.Setter;

/**
 * 上传的某月分账单
 */
@Getter
@Setter
public class UploadProrataStatements {
    /**
     * 分账单文件内容（文本）
     */
    private String file;
    /**
     * 文件类型，只读取 csv
     */
    private String fileType;
    /**
     * 分账单业务类型（上传人填写，随每行保存）
     */
    private String operationType;
    /**
     * 年 * 100 + 月
     */
    private Integer yearMonth;
}
