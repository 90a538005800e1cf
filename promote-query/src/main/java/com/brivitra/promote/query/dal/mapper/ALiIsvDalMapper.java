/*
 * Declares three ISV reads: an unfiltered list, its row count, and one detail record looked up by
 * id.
 */
package com.brivitra.promote.query.dal.mapper;

import com.brivitra.promote.query.dto.ALiIsvDTO;
import com.brivitra.promote.query.dto.ALiIsvInfoDTO;

import java.util.List;

public interface ALiIsvDalMapper {

    List<ALiIsvDTO> searchALiIsvList();

    int searchALiIsvCount();

    ALiIsvInfoDTO searchALiIsvInfo(Long id);
}
