/*
 * Turns an upload command into an UploadProrataStatements request and hands it to the domain
 * service, with no checks of its own.
 */
package com.brivitra.promote.application;

import com.brivitra.domain.prorata.service.ProrataAmountDomainService;
import com.brivitra.domain.prorata.service.model.UploadProrataStatements;
import com.brivitra.promote.application.command.InputProrataStatementsCommand;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ProrataAmountApplication {

    @Autowired
    private ProrataAmountDomainService prorataAmountDomainService;

    public void inputProrataStatements(InputProrataStatementsCommand command) {
        // Packs year and month into one integer, with the month in the last two decimal digits:
        // month 7 ends in 07 and month 12 ends in 12. Values stay unambiguous only for months
        // below 100.
        Integer yearMonth = command.getYear() * 100 + command.getMonth();
        UploadProrataStatements uploadProrataStatements = new UploadProrataStatements();
        uploadProrataStatements.setFile(command.getFile());
        uploadProrataStatements.setFileType(command.getFileType());
        uploadProrataStatements.setOperationType(command.getOperationType());
        uploadProrataStatements.setYearMonth(yearMonth);
        prorataAmountDomainService.uploadProrataFile(uploadProrataStatements);
    }
}
