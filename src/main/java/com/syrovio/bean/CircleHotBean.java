package com.syrovio.bean;

public class CircleHotBean {
}
