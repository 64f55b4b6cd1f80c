package com.syrovio.bean;

/**
 * 修改用户头像刷新
 */
public class ChangeAvatorEvent {
}
