package com.brivitra.promote.query.vo;

import com.brivitra.domain.material.model.AgentMaterialVO;

import java.io.InputStream;
import java.util.Map;

import org.csource.common.MyException;

/**
 * Keys returned by uploadFile are turned into URLs by getDownloadUrl. Both choose the store from
 * the same setting, so changing that setting changes how existing keys are resolved. Every method
 * declares Exception, so callers must handle checked failures, including MyException for null
 * input or an unexpected row count.
 */
public interface MaterialService {
    /**
     * 添加物料
     * @param managerId
     * @param vo
     * @throws MyException
     * @throws Exception
     */
    void addMaterial(Long managerId, AgentMaterialVO vo) throws MyException, Exception;

    /**
     * 删除物料
     * @param managerId
     * @param id
     * @throws MyException
     * @throws Exception
     */
    void deleteMaterial(Long managerId, Long id) throws MyException, Exception;

    /**
     * 搜索物料
     * @param managerId
     * @param vo
     * @return
     * @throws MyException
     * @throws Exception
     */
    AgentMaterialVO search(Long managerId, AgentMaterialVO vo) throws MyException, Exception;
    /**
     * 物料信息
     * @param managerId
     * @param id
     * @return
     * @throws MyException
     * @throws Exception
     */
    AgentMaterialVO info(Long managerId, Long id) throws MyException, Exception;

    /**
     * 上传文件
     * @param inputStream
     * @param fileType
     * @throws MyException
     * @throws Exception
     */
    String uploadFile(InputStream inputStream, String fileType)  throws MyException, Exception;

    /**
     * 获取下载地址
     * @param name
     * @return
     * @throws MyException
     * @throws Exception
     */
    public String getDownloadUrl(String name) throws MyException, Exception;

    /**
     * 物料搜索
     * @param partnerId
     * @param vo
     * @return
     * @throws Exception
     */
    AgentMaterialVO searchIndex(Long partnerId, AgentMaterialVO vo) throws Exception;

    /**
     * 上传图片到阿里
     * @param inputStream
     * @param name
     * @param file
     * @param merchantId
     * @return
     * @throws Exception
     */
    Map<String, Object> uploadFileAli(InputStream inputStream, String name,byte[] file,long merchantId) throws Exception;
}
