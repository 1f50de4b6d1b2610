package com.lannevan.soft.beautycattechnician.beans;

/** The practitioner certification of queryemploycertification; no member is read. */
public class JobCertificationInfo {
}
