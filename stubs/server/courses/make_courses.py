#!/usr/bin/env python3
"""Makes the files the app's stand-in server (stubs/server/java/stubserver/AppHandlers.java) serves:
run `python3 stubs/server/courses/make_courses.py`; the outputs sit beside this script.

- wt_server.db: the course catalogue (updbNew), table wt_pt_testclass as in src/main/assets-src/make_dbs.py.
- <key>.zip per course (download/<key>.zip), unpacked by the app into its folder <sdcard>/word_tutor:
    <key>/<id>.db                      the course database (key = test_id as text), tables:
      uchome_wbookprimary_<id>  (id, test_id, gate_id, w_id, sort, options)  one row per word of a gate;
                                options = the ids of the 4 choices of the test, joined by '","'
      uchome_wtotal_<id>        (w_id, word, phonetic, meaning, example, websentence_ids, sound, note)
                                phonetic with HTML entities (&#230;), meaning in HTML (<br/>),
                                websentence_ids = comma list into uchome_dwebsentence_<id>
      uchome_dwebsentence_<id>  (websentence_id, w_id, english, chinese)
    <key>/mp3/<first letter>/<word>.mp3   the word's sound (a short silent MP3 here)
- word_tutor.apk: the file served as the new app version (a stand-in package, not an installable app).
Database headers carry the app's swapped form ("litesq format 3")."""
import os
import sqlite3
import sys
import zipfile

HERE = os.path.dirname(os.path.abspath(__file__))
sys.dont_write_bytecode = True
sys.path.insert(0, os.path.join(HERE, '..', '..', '..', 'src', 'main', 'assets-src'))
import make_dbs  # noqa: E402

# per course: (word, phonetic, meaning, example sentence, [(sentence, translation)])
WORDS = {
    100001: [
        ('apple', '&#230;pl', 'n. 苹果<br/>n. 苹果树', 'an apple a day', [('I eat an apple every day.', '我每天吃一个苹果。')]),
        ('book', 'buk', 'n. 书<br/>v. 预订', 'a book of poems', [('This book is mine.', '这本书是我的。')]),
        ('cat', 'k&#230;t', 'n. 猫', 'a black cat', [('The cat is sleeping.', '猫在睡觉。')]),
        ('desk', 'desk', 'n. 书桌', 'on the desk', [('Put it on my desk.', '把它放在我的书桌上。')]),
        ('egg', 'eg', 'n. 蛋；鸡蛋', 'a boiled egg', [('She had an egg for breakfast.', '她早饭吃了一个鸡蛋。')]),
        ('family', 'f&#230;m&#601;li', 'n. 家庭；家人', 'a big family', [('My family lives here.', '我的家人住在这里。')]),
        ('garden', 'g&#593;:dn', 'n. 花园', 'in the garden', [('We play in the garden.', '我们在花园里玩。')]),
        ('happy', 'h&#230;pi', 'adj. 快乐的', 'a happy day', [('I am happy today.', '我今天很快乐。')]),
    ],
    100002: [
        ('budget', 'b&#652;d&#658;it', 'n. 预算<br/>v. 编预算', 'a tight budget', [('We are over budget.', '我们超出预算了。')]),
        ('client', 'klai&#601;nt', 'n. 客户', 'an old client', [('The client called this morning.', '客户今天早上来过电话。')]),
        ('contract', 'k&#596;ntr&#230;kt', 'n. 合同', 'sign a contract', [('Please sign the contract.', '请在合同上签字。')]),
        ('deadline', 'dedlain', 'n. 最后期限', 'meet the deadline', [('The deadline is Friday.', '截止日期是星期五。')]),
        ('invoice', 'invois', 'n. 发票', 'send an invoice', [('The invoice is attached.', '发票在附件里。')]),
        ('market', 'm&#593;:kit', 'n. 市场', 'the stock market', [('The market is growing.', '市场在增长。')]),
        ('profit', 'pr&#596;fit', 'n. 利润', 'a small profit', [('Profit rose this year.', '今年利润上升了。')]),
        ('salary', 's&#230;l&#601;ri', 'n. 薪水', 'a monthly salary', [('His salary is paid monthly.', '他的薪水按月发放。')]),
    ],
}
WORDS_PER_GATE = 4
STAMP = (2012, 1, 1, 0, 0, 0)


def silent_mp3(frames=12):
    """MPEG-1 Layer III, 128 kbit/s, 44.1 kHz, mono frames whose granules are empty (silence)."""
    frame = b'\xff\xfb\x90\xc4' + bytes(417 - 4)
    return frame * frames


def course_db(path, test_id, words):
    n = test_id
    primary, total, sentences = [], [], []
    ids = [n % 1000 * 100 + i + 1 for i in range(len(words))]
    sid = 0
    for i, (word, pho, meaning, example, sents) in enumerate(words):
        refs = []
        for en, zh in sents:
            sid += 1
            sentences.append((sid, ids[i], en, zh))
            refs.append(str(sid))
        total.append((ids[i], word, pho, meaning, example, ','.join(refs), word + '.mp3', ''))
        # the word itself and the next three words of the course, rotated so the answer moves
        choices = [ids[(i + k) % len(ids)] for k in range(4)]
        choices = choices[i % 4:] + choices[:i % 4]
        primary.append((i + 1, n, i // WORDS_PER_GATE + 1, ids[i], i % WORDS_PER_GATE + 1,
                        '","'.join(str(c) for c in choices)))
    make_dbs.make_db(path, [
        'create table uchome_wbookprimary_%d (id integer primary key, test_id integer, gate_id integer, '
        'w_id integer, sort integer, options text)' % n,
        'create table uchome_wtotal_%d (w_id integer primary key, word text, phonetic text, meaning text, '
        'example text, websentence_ids text, sound text, note text)' % n,
        'create table uchome_dwebsentence_%d (websentence_id integer primary key, w_id integer, '
        'english text, chinese text)' % n,
    ], [
        ('insert into uchome_wbookprimary_%d values (?,?,?,?,?,?)' % n, primary),
        ('insert into uchome_wtotal_%d values (?,?,?,?,?,?,?,?)' % n, total),
        ('insert into uchome_dwebsentence_%d values (?,?,?,?)' % n, sentences),
    ])


def add(z, name, data, compress=zipfile.ZIP_DEFLATED):
    info = zipfile.ZipInfo(name, STAMP)
    info.compress_type = compress
    z.writestr(info, data)


def main():
    make_dbs.catalogue(os.path.join(HERE, 'wt_server.db'))
    for row in make_dbs.COURSES:
        test_id, key = row[0], str(row[0])
        words = WORDS[test_id]
        assert row[2] == len(words) and row[3] == -(-len(words) // WORDS_PER_GATE)
        db = os.path.join(HERE, key + '.db')
        course_db(db, test_id, words)
        with zipfile.ZipFile(os.path.join(HERE, key + '.zip'), 'w') as z:
            with open(db, 'rb') as f:
                add(z, '%s/%d.db' % (key, test_id), f.read())
            for word, *_ in words:
                add(z, '%s/mp3/%s/%s.mp3' % (key, word[0], word), silent_mp3(), zipfile.ZIP_STORED)
        os.remove(db)
    with zipfile.ZipFile(os.path.join(HERE, 'word_tutor.apk'), 'w') as z:
        add(z, 'README.txt', 'Stand-in for the new version of the app served by the stand-in server.\n')


if __name__ == '__main__':
    main()
