/*
 * Manages material records and their files for the service layer. Adds and deletes go through the
 * generated AgentMaterialMapper and must each affect exactly one row, while searches and single
 * lookups go through AgentMaterialCommonMapper, which counts first and then lists. File storage is
 * FastDFS or Aliyun, chosen by the upload system in FastdfsConfig, so a key from uploadFile must
 * be resolved by getDownloadUrl under the same setting. uploadFileAli chains a storage upload with
 * merchant and ISV lookups to register the same image on Alipay.
 */
package com.brivitra.promote.query.vo.impl;

import com.brivitra.commons.oss.FastdfsUtils;
import com.brivitra.commons.request.Page;
import com.brivitra.domain.material.model.AgentMaterialCommon;
import com.brivitra.domain.material.model.AgentMaterialVO;
import com.brivitra.domain.sal.AliyunInterface;
import com.brivitra.domain.upload.model.FastdfsConfig;
import com.brivitra.promote.query.dal.mapper.AgentMaterialCommonMapper;
import com.brivitra.promote.query.vo.MaterialService;
import com.cloudrelation.partner.platform.dao.AgentAliIsvMapper;
import com.cloudrelation.partner.platform.dao.AgentAliPayMerchantMapper;
import com.cloudrelation.partner.platform.dao.AgentMaterialMapper;
import com.cloudrelation.partner.platform.dao.AgentMerchantMapper;
import com.cloudrelation.partner.platform.model.AgentAliIsv;
import com.cloudrelation.partner.platform.model.AgentAliPayMerchant;
import com.cloudrelation.partner.platform.model.AgentMaterial;
import com.cloudrelation.partner.platform.model.AgentMerchant;

import java.io.InputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.csource.common.MyException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MaterialServiceImpl implements MaterialService {
    /**
     * Used only by uploadFileAli to log the stored key.
     */
    private static final Logger log = Logger.getLogger(MaterialServiceImpl.class);
    @Autowired
    protected AgentMaterialMapper agentMaterialMapper;
    @Autowired
    protected AgentMaterialCommonMapper agentMaterialCommonMapper;

    @Autowired
    private AliyunInterface aliyunInterface;

    @Autowired
    private AgentAliIsvMapper agentAliIsvMapper;

    @Autowired
    private AgentAliPayMerchantMapper agentAliPayMerchantMapper;

    @Autowired
    private AgentMerchantMapper agentMerchantMapper;

    /**
     * Its upload system must equal "fastdfs" exactly to select FastDFS; any other value, including
     * null, selects Aliyun.
     */
    @Autowired
    private FastdfsConfig fastdfsConfig;


    @Override
    @Transactional
    public void addMaterial(Long managerId, AgentMaterialVO vo) throws MyException, Exception{
        AgentMaterial agentMaterial = vo.getAgentMaterial();
        try {
            if (agentMaterial == null) {
                throw new MyException("参数为空，增加失败");
            }
            // Creation time and creator are always set here, so any values already in the incoming
            // record are replaced.
            agentMaterial.setCreateTime(new Date());
            agentMaterial.setCreator(managerId);
            int doStatus = agentMaterialMapper.insertSelective(agentMaterial);
            // insertSelective returns the affected row count; anything other than 1, such as 0, is
            // treated as failure.
            if (doStatus != 1) {
                throw new MyException("返回结果为空，增加异常");
            }
        }
        catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    @Override
    @Transactional
    public void deleteMaterial(Long managerId, Long id) throws MyException, Exception{
        try {
            if (id == null) {
                throw new MyException("参数为空，删除失败");
            }
            int doStatus = agentMaterialMapper.deleteByPrimaryKey(id);
            // A missing id deletes 0 rows and is reported as an error, so deleting twice fails the
            // second time.
            if (doStatus != 1) {
                throw new MyException("返回结果为空，删除异常");
            }
        }
        catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    @Override
    public AgentMaterialVO search(Long managerId, AgentMaterialVO vo)  throws MyException, Exception {
        AgentMaterialVO result = new AgentMaterialVO();
        // A fresh Page is used only to return the total count; it is not written back into vo, so
        // the mapper queries see no page in that case.
        Page page = vo.getPage() == null ? new Page() : vo.getPage();
        // The count runs before the list with the same vo, so the total reflects every matching
        // row, not just the current page.
        int searchCount = agentMaterialCommonMapper.searchCount(vo);
        page.setTotalCount(searchCount);
        result.setPage(page);
        List<AgentMaterialCommon> sources = agentMaterialCommonMapper.search(vo);
        result.setAgentMaterialCommons(sources);
        return result;
    }
    @Override
    public AgentMaterialVO info(Long managerId, Long id)  throws MyException, Exception {
        try {
            if (id == null) {
                throw new MyException("参数为空");
            }
            AgentMaterialCommon agentMaterialCommon = agentMaterialCommonMapper.info(id);
            // A missing row becomes a MyException instead of a null result.
            if (agentMaterialCommon == null){
                throw new MyException("未找到该条数据");
            }
            AgentMaterialVO result = new AgentMaterialVO();
            result.setAgentMaterialCommon(agentMaterialCommon);
            return result;

        }
        catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    @Override
    public String uploadFile(InputStream inputStream, String fileType)  throws MyException, Exception {
        String result;
        if("fastdfs".equals(fastdfsConfig.getUploadSystem())){
            // FastDFS needs the whole stream in memory as bytes, and its returned identifier
            // becomes the key.
            result = FastdfsUtils.uploadFile(IOUtils.toByteArray(inputStream), fileType, fastdfsConfig.getFastdfsTrackerPath());
        }else {

            try {
                // In the Aliyun branch fileType acts as the file name under a date folder: "a.png"
                // uploaded today gives "yyyyMMdd/a.png" with today's digits.
                result = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + "/" + fileType;
                aliyunInterface.uploadFile(inputStream, result);
                if (result == null) {
                    throw new MyException("结果为空，操作异常");
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        }
        return result;
    }

    @Override
    public String getDownloadUrl(String name) throws MyException, Exception{
        if("fastdfs".equals(fastdfsConfig.getUploadSystem())){
            // The stored key is appended directly to the access path, so the configured path must
            // supply any separator.
            return fastdfsConfig.getFastdfsAccessPath() + name;
        }else {
            return aliyunInterface.getDownloadURL(name);
        }
    }

    @Override
    public AgentMaterialVO searchIndex(Long managerId, AgentMaterialVO vo) throws MyException, Exception{
        AgentMaterialVO result = new AgentMaterialVO();
        try {
            // Unlike search, a null vo is accepted, and the page is written back into vo so the
            // mappers receive it.
            vo = vo == null ? new AgentMaterialVO() : vo;
            Page page = vo.getPage() == null ? new Page() : vo.getPage();
            vo.setPage(page);
            // Any single-record filter in vo is cleared so it cannot reach the count or list
            // queries.
            vo.setAgentMaterialCommon(null);
            int searchCount = agentMaterialCommonMapper.searchCount(vo);
            page.setTotalCount(searchCount);
            result.setPage(page);
            List<AgentMaterialCommon> sources = agentMaterialCommonMapper.search(vo);
            result.setAgentMaterialCommons(sources);
            return result;

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    @Override
    public  Map<String, Object> uploadFileAli(InputStream inputStream, String fileType,byte[] file,long merchantId)  throws Exception{

        Map<String,Object> result = new HashMap<>();

        // The image is first stored through the configured backend; its key becomes both link and
        // previewLink.
        String ossImageKey = uploadFile(inputStream, fileType);
        log.info("ossImageKey="+ossImageKey);
        // merchantId is the AgentAliPayMerchant primary key; that row's merchantId and aliIsvId
        // select the merchant and the ISV.
        AgentAliPayMerchant param = agentAliPayMerchantMapper.selectByPrimaryKey(merchantId);
        AgentMerchant agentMerchant = agentMerchantMapper.selectByPrimaryKey(param.getMerchantId());
        AgentAliIsv isv = agentAliIsvMapper.selectByPrimaryKey(param.getAliIsvId());
        // The raw bytes, not the stream, go to Alipay together with the ISV and the merchant's app
        // auth token.
        String aliImageId = aliyunInterface.getAliUploadImageId(file,fileType,isv,agentMerchant.getAppAuthToken()); //支付宝平台Id

        result.put("previewLink",getDownloadUrl(ossImageKey));
        result.put("link",ossImageKey);
        result.put("aliImageId",aliImageId);
        return result;
    }
}
