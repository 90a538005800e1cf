/*
 * Loads an ALiIsv by the id in the command, applies the new prorata and effect time to it, and
 * writes it back through the same repository. If no record is found, the edit stops with
 * ALiIsvNotExistException before anything is changed or saved.
 */
package com.brivitra.promote.application;

import com.brivitra.domain.aliisv.exception.ALiIsvNotExistException;
import com.brivitra.domain.aliisv.model.ALiIsv;
import com.brivitra.domain.aliisv.model.ALiIsvId;
import com.brivitra.domain.aliisv.model.ALiIsvRepository;
import com.brivitra.promote.application.command.EditALiIsvCommand;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 修改阿里业务流程
 */
@Service
public class ALiIsvApplication {

    private final ALiIsvRepository aLiIsvRepository;

    @Autowired
    public ALiIsvApplication(ALiIsvRepository aLiIsvRepository) {
        this.aLiIsvRepository = aLiIsvRepository;
    }

    public void editALiIsv(EditALiIsvCommand editALiIsvCommand){
        ALiIsv aLiIsv = aLiIsvRepository.fromId(new ALiIsvId(editALiIsvCommand.getId()));
        if(aLiIsv == null){
            throw new ALiIsvNotExistException();
        }
        // The update call must follow updateInfo so that the repository receives the modified
        // state.
        aLiIsv.updateInfo(editALiIsvCommand.getNewProrata(),editALiIsvCommand.getEffectTime());
        aLiIsvRepository.update(aLiIsv);
    }

}
