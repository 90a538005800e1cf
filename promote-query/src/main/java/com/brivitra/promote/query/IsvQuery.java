/*
 * Lists ISVs by delegating directly to a mapper: searchByWx and searchByAli each return that
 * mapper query's list as-is, with no checks or transformation.
 */
package com.brivitra.promote.query;

import com.brivitra.promote.query.dal.mapper.IsvDalMapper;
import com.brivitra.promote.query.dto.IsvDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class IsvQuery {
    private final IsvDalMapper isvDalMapper;

    @Autowired
    public IsvQuery(IsvDalMapper isvDalMapper) {
        this.isvDalMapper = isvDalMapper;
    }

    /**
     * 查询所有配置了微信的支付提供商
     *
     * @return ISV
     */
    public List<IsvDTO> searchByWx() {
        return isvDalMapper.searchByWx();
    }

    /**
     * 查询ISV
     *
     * @return ISV
     */
    public List<IsvDTO> searchByAli() {
        return isvDalMapper.searchByAli();
    }
}
