/*
 * Carries an id and a limit; the only constructor takes them in field order.
 */
package com.brivitra.promote.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
public class ConfigProraraLimitCommand implements Command {
    private Long id;
    private Double proraraLimit;
}
