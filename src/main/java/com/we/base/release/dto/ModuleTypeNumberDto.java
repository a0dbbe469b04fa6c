package com.we.base.release.dto;

import lombok.Data;

/**
 * One requested module type with its task count, which is 0 when the student has none.
 */
@Data
public class ModuleTypeNumberDto {
    private int moduleType;
    private long number;
}
