package com.we.base.release.dto;

import lombok.Data;

@Data
public class ReleaseResultDto {
    private long subjectId;
    private long number;
}
