/*
 * Produces 64-bit ids that grow with time: the milliseconds since EPOCH sit above bit 22, followed
 * by a 5-bit datacenter id, a 5-bit worker id and a 12-bit sequence. nextId is synchronized, so
 * the sequence and lastTimestamp it shares across calls always change under a single lock. A clock
 * that moves backwards makes it throw instead of risking repeated ids.
 */
package work.heling.component.id;

/**
 * @Description: 唯一id生成器
 * id = 距固定起始时间的毫秒数 << 22 | 数据中心id << 17 | 机器id << 12 | 同一毫秒内的12位序列号
 */
public class RcUniqueIdGenerator {

    /**
     * 起始时间 2020-01-01 00:00:00 UTC
     */
    private static final long EPOCH = 1577836800000L;
    /**
     * Largest 5-bit value, so both ids fit their fields without spilling into their neighbours.
     */
    private static final long MAX_ID = 31L;
    private static final long SEQUENCE_MASK = 4095L;

    private final long workerId;
    private final long datacenterId;
    private long sequence = 0L;
    private long lastTimestamp = -1L;

    public RcUniqueIdGenerator(long workerId, long datacenterId) {
        if (workerId < 0 || workerId > MAX_ID) {
            throw new IllegalArgumentException("workerId 须在 0~" + MAX_ID + " 之间");
        }
        if (datacenterId < 0 || datacenterId > MAX_ID) {
            throw new IllegalArgumentException("datacenterId 须在 0~" + MAX_ID + " 之间");
        }
        this.workerId = workerId;
        this.datacenterId = datacenterId;
    }

    public synchronized long nextId() {
        long timestamp = System.currentTimeMillis();
        if (timestamp < lastTimestamp) {
            throw new IllegalStateException("时钟回拨,拒绝生成id");
        }
        if (timestamp == lastTimestamp) {
            // Masking turns 4095 + 1 into 0, which means 4096 ids have been issued this
            // millisecond, so the loop spins until the clock moves on.
            sequence = (sequence + 1) & SEQUENCE_MASK;
            // 同一毫秒内序列号用完,等待下一毫秒
            if (sequence == 0) {
                while (timestamp <= lastTimestamp) {
                    timestamp = System.currentTimeMillis();
                }
            }
        } else {
            sequence = 0L;
        }
        lastTimestamp = timestamp;
        return (timestamp - EPOCH) << 22 | datacenterId << 17 | workerId << 12 | sequence;
    }
}
