package com.we.base.release.service;

public interface IReleaseBaseService {
}
