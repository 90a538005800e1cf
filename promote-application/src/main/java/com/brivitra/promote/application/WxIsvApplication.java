/*
 * Edits a WeChat third-party service provider's prorata and effect time by loading the provider,
 * applying the change on the entity and writing it back.
 */
package com.brivitra.promote.application;

import com.brivitra.domain.wxisv.exception.WxIsvNotExistException;
import com.brivitra.domain.wxisv.model.WxIsv;
import com.brivitra.domain.wxisv.model.WxIsvId;
import com.brivitra.domain.wxisv.model.WxIsvRepository;
import com.brivitra.promote.application.command.EditWxIsvCommand;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WxIsvApplication {

    private final WxIsvRepository wxIsvRepository;

    @Autowired
    public WxIsvApplication(WxIsvRepository wxIsvRepository) {
        this.wxIsvRepository = wxIsvRepository;
    }

    /**
     * 修改微信三方服务商信息(设置微信三方服务商基本信息)
     */
    public void editWxIsv(EditWxIsvCommand editWxIsvCommand) {
        // Throws WxIsvNotExistException when no provider matches the command's id, and nothing is
        // written in that case.
        WxIsv wxIsv = this.wxIsvRepository.fromId(new WxIsvId(editWxIsvCommand.getId()));
        if (wxIsv == null) {
            throw new WxIsvNotExistException();
        }
        wxIsv.updateInfo(editWxIsvCommand.getNewProrata(), editWxIsvCommand.getEffectTime());
        this.wxIsvRepository.update(wxIsv);
    }
}
