package com.obvolor.shijincollege.net.bean;

public class QiNiuBean {
}
