/*
 * Carries an id, a new prorata value and the time it takes effect.
 */
package com.brivitra.promote.application.command;

import lombok.Getter;
import lombok.Setter;

import java.util.Date;

@Getter
@Setter
public class EditALiIsvCommand {
    private Long id;
    private Double newProrata;
    private Date effectTime;
}
