/*
 * MyBatis mapper with two argument-free queries, each returning an IsvDTO list.
 */
package com.brivitra.promote.query.dal.mapper;

import com.brivitra.promote.query.dto.IsvDTO;

import java.util.List;

public interface IsvDalMapper {


    List<IsvDTO> searchByWx();


    List<IsvDTO> searchByAli();

}
