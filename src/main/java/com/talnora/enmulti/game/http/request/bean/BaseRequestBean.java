package com.talnora.enmulti.game.http.request.bean;

/** 平台请求参数的父类 */
public class BaseRequestBean {
}
