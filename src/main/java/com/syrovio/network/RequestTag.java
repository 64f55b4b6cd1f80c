package com.syrovio.network;

/**
 *  网络请求标识
 */
public interface RequestTag {

}
