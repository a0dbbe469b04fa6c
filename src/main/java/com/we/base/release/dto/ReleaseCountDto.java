package com.we.base.release.dto;

import lombok.Data;

@Data
public class ReleaseCountDto {
    private long subjectId;
    private long number;
}
